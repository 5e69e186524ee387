/*
 * Logs in through the repository and exposes the outcome on loginResponse as a Resource. login
 * first emits loading, then skips the request when offline, and otherwise maps the HTTP result or
 * any thrown exception to success or an error message.
 */
package com.ixnono.app.ui.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.AuthRepository
import com.ixnono.app.data.responses.login.LoginResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(private val repository: AuthRepository,
                                         private val networkHelper: NetworkHelper):
    ViewModel(){
    private val _loginResponse = MutableLiveData<Resource<LoginResponse>>()
    val loginResponse: LiveData<Resource<LoginResponse>> = _loginResponse

    /**
     * Returns the Job from viewModelScope, so the request is cancelled when the ViewModel is
     * cleared. Calling login again starts a second request on the same LiveData, and whichever
     * finishes last decides the final state.
     */
    fun login(jwtToken: String, hashString: String, deviceToken: String) = viewModelScope.launch {
        _loginResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = repository.login(jwtToken, hashString, deviceToken)
                // Only the HTTP status is checked here, so a 2xx reply with an empty body is
                // reported as success with null data.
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
}
