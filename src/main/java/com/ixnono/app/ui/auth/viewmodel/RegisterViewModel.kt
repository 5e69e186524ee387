/*
 * Drives user registration and the resending of its email, each through its own Resource LiveData.
 * Both methods follow the same sequence: emit loading, check connectivity, call the repository,
 * and then post success or an error. Because the streams are separate, a resend never overwrites
 * the registration state shown to the UI, and the reverse holds too.
 */
package com.ixnono.app.ui.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.AuthRepository
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(private val repository: AuthRepository,
                                            private val networkHelper: NetworkHelper): ViewModel(){
    private val _loginResponse = MutableLiveData<Resource<CommonResponse>>()
    val loginResponse: LiveData<Resource<CommonResponse>> = _loginResponse

    /**
     * Observers of resend progress watch only this stream; loginResponse carries the registerUser
     * results.
     */
    private val _resendEmailResponse = MutableLiveData<Resource<CommonResponse>>()
    val resendEmailResponse: LiveData<Resource<CommonResponse>> = _resendEmailResponse

    fun registerUser(jwtToken: String, email: String, password: String, confirmPassword: String) = viewModelScope.launch {
        _loginResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                // Only the email and the two passwords come from the caller. The last five
                // arguments are fixed constants here, so callers cannot vary them.
                val response = repository.registerUser(jwtToken, email, password, confirmPassword,false, "", false, "", "")
                if (response.isSuccessful) {
                    _loginResponse.postValue(Resource.success(response.body()))
                } else {
                    _loginResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (t: Exception) {
                _loginResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _loginResponse.postValue(Resource.error("The internet connection appears to be offline", null))
    }

    /**
     * Returns the launched Job and can run at the same time as registerUser, since it writes only
     * to resendEmailResponse.
     */
    fun resendEmail(jwtToken: String, email: String) = viewModelScope.launch {
        // Loading is set directly on the main thread so the UI can react immediately, before the
        // connectivity check or the request.
        _resendEmailResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = repository.registerResendEmail(jwtToken, email)
                if (response.isSuccessful) {
                    _resendEmailResponse.postValue(Resource.success(response.body()))
                } else {
                    _resendEmailResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (t: Exception) {
                _resendEmailResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _resendEmailResponse.postValue(Resource.error("The internet connection appears to be offline", null))
    }
}
