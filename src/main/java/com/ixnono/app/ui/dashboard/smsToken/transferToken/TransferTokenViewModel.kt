/*
 * Holds two LiveData streams of Resource states, one for pages of token history and one for the
 * result of posting a token transfer. Each public method launches a coroutine in viewModelScope
 * and checks connectivity before anything else. It then sets a loading state, calls the
 * repository, and posts either success with the response body or a generic error. A response with
 * the session-expire code posts nothing, so observers keep loading as the last value.
 */
package com.ixnono.app.ui.dashboard.smsToken.transferToken

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenHistroy.TokenHistoryResponse
import com.ixnono.app.data.responses.tokenTransfer.TransferTokenResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransferTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository, private val networkHelper: NetworkHelper
): ViewModel() {

    /**
     * Only the mutable backing fields are written, and only inside this class; observers get the
     * read-only views below.
     */
    private val _transferTokenResponse = MutableLiveData<Resource<TransferTokenResponse>>()
    private val _tokenHistoryResponse = MutableLiveData<Resource<TokenHistoryResponse>>()

    val transferTokenResponse: LiveData<Resource<TransferTokenResponse>>
        get() = _transferTokenResponse

    val tokeHistoryResponse: LiveData<Resource<TokenHistoryResponse>>
        get() = _tokenHistoryResponse

    /**
     * pageNo and pageSize are forwarded to the repository unchanged as strings; the returned Job
     * lets the caller cancel or await the request.
     */
    fun getTransactionsHistoryListing(pageNo: String, pageSize: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Assigned directly so observers see loading before the repository call suspends.
                _tokenHistoryResponse.value = Resource.loading(null)
                val response = repository.getSmsTokenListing(pageNo,pageSize)
                if (response.isSuccessful) {
                    // body() can be null, so a success state may carry no data.
                    _tokenHistoryResponse.postValue(Resource.success(response.body()))
                } else if (response.code() == Constants.SESSION_EXPIRE_CODE){
                    // Unauthorized: no error is posted
                } else {
                    _tokenHistoryResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception){
                // Any exception thrown by the repository call ends in the same generic error as a
                // failed response.
                _tokenHistoryResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            // Connectivity is checked before loading is set, so this error arrives with no loading
            // state before it.
            _tokenHistoryResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }

    /**
     * Follows the same path as the history call; the JSON object is passed through as built by the
     * caller.
     */
    fun postTransferSMSTokenData(jsonObject: JsonObject): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()){
            try{
                _transferTokenResponse.value = Resource.loading(null)
                val response = repository.postTransferSMSTokenData(jsonObject)
                if (response.isSuccessful) {
                    _transferTokenResponse.postValue(Resource.success(response.body()))
                } else if (response.code() == Constants.SESSION_EXPIRE_CODE){
                    // Unauthorized: no error is posted
                } else {
                    _transferTokenResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception){
                _transferTokenResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _transferTokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
}
