/*
 * Runs three server calls for earning SMS tokens: a listing, one program's detail, and a data
 * post. Each call exposes a LiveData stream of Resource states that the UI observes. Each public
 * method launches a coroutine in viewModelScope and checks connectivity first. It then sets a
 * loading state, awaits the repository and posts either success with the body or an error. The
 * three flows share only the injected repository and network helper, so callers may invoke them in
 * any order or overlap them.
 */
package com.ixnono.app.ui.dashboard.smsToken.earn

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenEarnSms.EarnPostDataResponse
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsDetailWithIDResponse
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EarnSmsTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Only this class writes the mutable backing field; observers get the read-only LiveData
     * through the getter below.
     */
    private val _earnListResponse = MutableLiveData<Resource<EarnSmsResponse>>()
    val earnListResponse: LiveData<Resource<EarnSmsResponse>>
        get() =_earnListResponse

    private val _earnDetailWithIDResponse = MutableLiveData<Resource<EarnSmsDetailWithIDResponse>>()
    val earnDetailWithIDResponse: LiveData<Resource<EarnSmsDetailWithIDResponse>>
        get() =_earnDetailWithIDResponse

    private val _earnPostDataResponse = MutableLiveData<Resource<EarnPostDataResponse>>()
    val earnPostDataResponse: LiveData<Resource<EarnPostDataResponse>>
        get() =_earnPostDataResponse


    /**
     * Returns the launched Job, so a caller can cancel or join the request. When offline, the
     * error is posted without a preceding loading state.
     */
    fun getEarnPriceListing() = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _earnListResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {

            // Setting value directly works because viewModelScope runs on the main dispatcher, so
            // loading reaches observers before any result posted afterwards.
            _earnListResponse.value = (Resource.loading(null))
            val response = repository.getEarnTokenListing()

            if (response.isSuccessful) {
                // A successful Retrofit response can still have a null body, and that null is
                // wrapped in the success state unchanged.
                _earnListResponse.postValue(Resource.success(response.body()))
            } else {
                // A session-expired code posts nothing, so observers stay on the loading state set
                // above.
                if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // Unauthorized responses are not reported here
                } else {
                    _earnListResponse.postValue(Resource.error("Something went wrong", null))
                }
            }

        } catch (e: Exception) {
            // Catches exceptions from the repository call, such as network I/O failures, and
            // reports them with the same message as HTTP errors.
            _earnListResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * Follows the same flow as the listing call, passing programID to the repository unchanged.
     */
    fun getEarnDetailWithID(programID : String) = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _earnDetailWithIDResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {

            _earnDetailWithIDResponse.value = (Resource.loading(null))
            val response = repository.getEarnDetailWithID(programID)

            if (response.isSuccessful) {
                _earnDetailWithIDResponse.postValue(Resource.success(response.body()))
            } else {

                if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // Unauthorized responses are not reported here
                } else {
                    _earnDetailWithIDResponse.postValue(Resource.error("Something went wrong", null))
                }
            }

        } catch (e: Exception) {
            // Logs the exception text before the generic error hides the cause from the UI.
            Log.e("sdsds",e.toString())
            _earnDetailWithIDResponse.postValue(Resource.error("Something went wrong", null))
        }
    }


    /**
     * Sends the caller's JsonObject as the request payload as it stands, with no validation here.
     */
    fun postEarnData(jsonObject: JsonObject) = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _earnPostDataResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }

        try {

            _earnPostDataResponse.value = (Resource.loading(null))
            val response = repository.postEarnData(jsonObject)

            if (response.isSuccessful) {
                _earnPostDataResponse.postValue(Resource.success(response.body()))
            } else {
                if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // Unauthorized responses are not reported here
                } else {
                    _earnPostDataResponse.postValue(Resource.error("Something went wrong", null))
                }
            }

        } catch (e: Exception) {
            Log.e("sdsds",e.toString())
            _earnPostDataResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
