/*
 * Fetches one page of call-log history and reports its progress through a LiveData of Resource
 * values. getCallLogsHistory runs in viewModelScope and first checks connectivity. It then
 * publishes loading, calls the repository, and publishes either success with the response body or
 * an error. Observers read callLogsHistoryResponse, which exposes the private mutable holder
 * read-only.
 */
package com.ixnono.app.ui.dashboard.makeCalls.callLogsHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.VoiceVerificationRepositery
import com.ixnono.app.data.responses.callLogs.CallLogsResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

class CallLogsHistoryViewModel @Inject constructor(
    private val repository: VoiceVerificationRepositery,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _callLogsHistoryResponse: MutableLiveData<Resource<CallLogsResponse>> =
        MutableLiveData()

    val callLogsHistoryResponse: LiveData<Resource<CallLogsResponse>>
        get() = _callLogsHistoryResponse

    fun getCallLogsHistory(
        url: String,
        apiKey: String,
        page: String,
        pageSize: String,
        type: String,
        selectedNumber: String
    ): Job = viewModelScope.launch {
        // When offline, the error is posted before any loading state, and the repository is never
        // called.
        if (!networkHelper.isNetworkConnected()) {
            _callLogsHistoryResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
            return@launch
        }
        try {
            // Set directly rather than posted, so the loading value is in place before the request
            // suspends; later results arrive through postValue.
            _callLogsHistoryResponse.value = Resource.loading(null)
            val response: Response<CallLogsResponse> =
                repository.getCallLogsHistory(
                    url, apiKey, page, pageSize, type, selectedNumber
                )
            if (response.isSuccessful) {
                _callLogsHistoryResponse.postValue(
                    Resource.success(response.body())
                )
            } else {
                // A failure carrying the session-expire code posts nothing here, so observers are
                // left with the loading value.
                if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _callLogsHistoryResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception from the request is reported with the same generic message as an
            // unsuccessful response.
            _callLogsHistoryResponse.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    }


}
