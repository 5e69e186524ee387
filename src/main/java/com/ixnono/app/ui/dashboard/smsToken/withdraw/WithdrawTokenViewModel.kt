/*
 * Fetches the token transaction history and submits a token withdrawal, and publishes each result
 * as a Resource on its own LiveData. Each public method launches a coroutine in viewModelScope. It
 * first checks connectivity, then publishes a loading state, calls SmsTokenRepository, and maps
 * the HTTP outcome to success or error. The returned Job lets a caller cancel or wait for that
 * request.
 */
package com.ixnono.app.ui.dashboard.smsToken.withdraw

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenHistroy.TokenHistoryResponse
import com.ixnono.app.data.responses.tokenWithdraw.WithdrawTokenResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _withdrawTokenResponse = MutableLiveData<Resource<WithdrawTokenResponse>>()
    private val _tokenHistoryResponse = MutableLiveData<Resource<TokenHistoryResponse>>()
    /**
     * Each backing field is written only by its matching method below, and these getters expose it
     * read-only so observers cannot push values themselves.
     */
    val withdrawTokenResponse: LiveData<Resource<WithdrawTokenResponse>>
        get() = _withdrawTokenResponse

    val tokeHistoryResponse: LiveData<Resource<TokenHistoryResponse>>
        get() = _tokenHistoryResponse

    fun getTransactionsHistoryListing(
        pageNo: String,
        pageSize: String
    ): Job = viewModelScope.launch {
        // The offline check runs before the loading state is set, so an offline request goes
        // straight to an error without ever showing loading.
        if (!networkHelper.isNetworkConnected()) {
            _tokenHistoryResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {
            // The loading state is assigned with value rather than postValue, so it is set at once
            // inside viewModelScope, before the suspending repository call.
            _tokenHistoryResponse.value = Resource.loading(null)
            val response = repository.getSmsTokenListing(
                pageNo,
                pageSize
            )

            // A success posts the body as it is, even if it is null. If the code equals
            // Constants.SESSION_EXPIRE_CODE, neither branch posts, so observers keep seeing
            // loading. Any other failing code posts the generic error.
            if (response.isSuccessful) {
                _tokenHistoryResponse.postValue(Resource.success(response.body()))

            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                _tokenHistoryResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (ex: Exception) {
            // Exceptions thrown by the repository call, such as network failures, end here and
            // become the same generic error as a failed response.
            _tokenHistoryResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * This follows the same offline, loading, success and error flow as the history request, and
     * passes jsonObject to the repository unchanged as the withdrawal payload.
     */
    fun getWithdrawSmsTokenData(
        jsonObject: JsonObject,
    ): Job = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _withdrawTokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {
            _withdrawTokenResponse.value = Resource.loading(null)
            val response = repository.getWithdrawTokenData(
                jsonObject,
            )

            if (response.isSuccessful) {
                _withdrawTokenResponse.postValue(Resource.success(response.body()))

            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                _withdrawTokenResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (ex: Exception) {
            Log.e("exxxxxx",ex.toString())
            _withdrawTokenResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
