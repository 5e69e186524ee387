/*
 * Fetches the call rate for a phone number through the voice verification repository and exposes
 * the result as LiveData holding Resource values. A call with the network up posts loading, then
 * success with the response body, or an error. With no network it posts an offline error and sends
 * no request. Any exception from the request gives the same generic error.
 */
package com.ixnono.app.ui.dashboard.makeCalls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.VoiceVerificationRepositery
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.launch

class OutGoingCallViewModel @Inject constructor(private val repository: VoiceVerificationRepositery ,private val networkHelper: NetworkHelper): ViewModel() {

    private val _voiceCallRateResponse= MutableLiveData<Resource<CommonResponseString>>()
    val voiceCallRateResponse: LiveData<Resource<CommonResponseString>>
        get() = _voiceCallRateResponse


    /**
     *@purpose:fetch call rate for a number
     */
    fun getCallRate(url: String, apiKey: String, number: String)= viewModelScope.launch{
        if (networkHelper.isNetworkConnected()) {
            try {
                // viewModelScope runs on the main dispatcher, so loading can be set directly.
                // Later results use postValue.
                _voiceCallRateResponse.value= Resource.loading(null)
                val response = repository.getVoiceCallRate(url, apiKey, number)
                if (response.isSuccessful) {
                    _voiceCallRateResponse.postValue(Resource.success(response.body()))
                } else if(response.code()==Constants.SESSION_EXPIRE_CODE){
                }
                else {
                    _voiceCallRateResponse.postValue(Resource.error("Something went wrong",null))
                }
            } catch (e: Exception) {
                // Network, parsing or other failures all give one generic error with no data.
                _voiceCallRateResponse.postValue(Resource.error("Something went wrong",null))
            }
        } else _voiceCallRateResponse.postValue(Resource.error("The internet connection appears to be offline",null))
    }
}
