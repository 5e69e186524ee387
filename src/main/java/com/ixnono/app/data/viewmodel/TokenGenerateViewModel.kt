/*
 * Fetches a JWT and an encryption key through the repository and exposes each result as observable
 * Resource state. Each request publishes loading first, then an offline error if there is no
 * network. Otherwise it posts success with the body, or a generic error for a non-2xx reply or a
 * thrown exception. The two requests use separate LiveData streams.
 */
package com.ixnono.app.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.AuthRepository
import com.ixnono.app.data.responses.login.AppLoginV3Response
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TokenGenerateViewModel @Inject constructor(
    private val repository: AuthRepository, private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Only this class writes the mutable holders, and observers get read-only LiveData through the
     * getters.
     */
    private val _tokenResponse = MutableLiveData<Resource<AppLoginV3Response>>()
    val tokenResponse: LiveData<Resource<AppLoginV3Response>>
        get() = _tokenResponse

    private val _encryptionKeyResponse = MutableLiveData<Resource<String>>()
    val encryptionKeyResponse: LiveData<Resource<String>>
        get() = _encryptionKeyResponse

    /**
     * Returns the launched Job, so a caller may cancel or join the request.
     */
    fun getJwtToken(convertedHashKey: String, os: String, version: String) =
        viewModelScope.launch {
            // Loading is set synchronously on the main dispatcher, so observers see it before any
            // posted result.
            _tokenResponse.value = Resource.loading(null)

            if (!networkHelper.isNetworkConnected()) {
                _tokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
                return@launch
            }

            try {
                val response = repository.getJwtToken(convertedHashKey, os, version)

                // A non-2xx reply discards its body and maps to the same generic message as an
                // exception.
                if (response.isSuccessful) {
                    val applistResponseEnc = response.body()
                    _tokenResponse.postValue(Resource.success( applistResponseEnc))
                } else _tokenResponse.postValue(Resource.error("Something went wrong", null))

            } catch (ex: Exception) {
                _tokenResponse.postValue(Resource.error("Something went wrong", null))
            }
        }


    fun getSecurityKey() = viewModelScope.launch {

        _encryptionKeyResponse.value = Resource.loading(null)

        if (!networkHelper.isNetworkConnected()) {
            _encryptionKeyResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {
            val response = repository.getEncryptionKey()

            if (response.isSuccessful) {
                // body() can be null even on success, so the success Resource may carry a null
                // key.
                val encryptionKey = response.body()
                _encryptionKeyResponse.postValue(Resource.success(encryptionKey))
            } else _encryptionKeyResponse.postValue(Resource.error("Something went wrong", null))
        } catch (ex: Exception) {
            _encryptionKeyResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
