/*
 * Requests a forgot-password email and reports its progress as a Resource on loginResponse.
 * forgotPasswordSendEmail publishes loading, checks connectivity, calls the repository, and then
 * posts either success or one of two fixed error messages.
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

class ForgotPasswordViewModel @Inject constructor(private val repository: AuthRepository,
                                                  private val networkHelper: NetworkHelper):
    ViewModel(){
    private val _loginResponse = MutableLiveData<Resource<CommonResponse>>()
    val loginResponse: LiveData<Resource<CommonResponse>> = _loginResponse

    fun forgotPasswordSendEmail(jwtToken: String, email: String) = viewModelScope.launch {
        // Loading is set synchronously so observers see it before any result. This is valid
        // because viewModelScope runs on the main thread; the results below are posted and arrive
        // on a later main-thread pass.
        _loginResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = repository.forgotPasswordSendEmail(jwtToken, email)
                // Any non-2xx reply collapses into the generic message and the server's error body
                // is dropped. A 2xx reply with no body still counts as success, with null data.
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
