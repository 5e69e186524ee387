/*
 * Holds the view state for the screen that reuses an earlier number: it loads a service list, the
 * account balance, received SMS messages and the details of a reused number. Each public method
 * starts a coroutine in viewModelScope, checks connectivity, asks the repository, and wraps the
 * outcome in a Resource on its own LiveData. Each method writes only its own holder, so the calls
 * are independent and may run in any order. The UI reads results only by observing the four
 * read-only LiveData views.
 */
package com.ixnono.app.ui.dashboard.reuseNumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.ReuseNumberRepositery
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.data.responses.serviceList.ServiceListResponse
import com.ixnono.app.data.responses.smsVerificationCountryPrice.SmsVerificationGetNumberResponse
import com.ixnono.app.data.responses.smsVerificationMessage.SmsVerificationMessageResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The repository and the network helper are injected. Nothing here holds them beyond the
 * ViewModel's own lifetime.
 */
class ReuseServiceViewModel @Inject constructor(
    private val repository: ReuseNumberRepositery,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Mutable holders stay private, and the UI observes the read-only views below. The
     * payload is nullable, because a successful response can still have no body.
     */
    private val _serviceListResponse: MutableLiveData<Resource<ServiceListResponse?>> = MutableLiveData()
    private  val _balanceResponse: MutableLiveData<Resource<CommonResponseString?>> = MutableLiveData()
    private val _smsVerificationMessageResponse: MutableLiveData<Resource<SmsVerificationMessageResponse?>> = MutableLiveData()
    private val _reuseNumberDetailResponse: MutableLiveData<Resource<SmsVerificationGetNumberResponse?>> = MutableLiveData()

    val serviceListResponse: LiveData<Resource<ServiceListResponse?>>
        get() = _serviceListResponse

    val balanceResponse: LiveData<Resource<CommonResponseString?>>
        get() = _balanceResponse

    val smsVerificationMessageResponse: LiveData<Resource<SmsVerificationMessageResponse?>>
        get() = _smsVerificationMessageResponse

    val reuseNumberDetailResponse: LiveData<Resource<SmsVerificationGetNumberResponse?>>
        get() = _reuseNumberDetailResponse

    /**
     * Passes all six strings through to the repository unchanged and returns the launched Job. Two
     * calls that overlap both write the same LiveData, so whichever posts last is what observers
     * see.
     */
    fun getReuseServiceListing(
        url: String,
        profileKey: String,
        page: String,
        pageSize: String,
        phoneNumber: String,
        searchString: String
    ) = viewModelScope.launch {
        // The offline branch posts an error without first emitting loading, so observers can get
        // an error with no loading state before it.
        if (networkHelper.isNetworkConnected()) {
            try {
                // This uses value rather than postValue because viewModelScope runs on the main
                // dispatcher. Loading is therefore delivered at once, before the request suspends
                // and before the later queued post.
                _serviceListResponse.value = Resource.loading(null)
                val response = repository.searchSmsVerificationServiceListing(
                    url,
                    profileKey,
                    page,
                    pageSize,
                    phoneNumber,
                    searchString
                )

                if (response.isSuccessful) {
                    _serviceListResponse.postValue(Resource.success(response.body()))
                } else {
                    // When the code equals SESSION_EXPIRE_CODE, nothing is posted at all, so this
                    // LiveData stays at loading. Any other failure code, for example 500, becomes
                    // the generic error.
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _serviceListResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }

            } catch (t: Exception) {
                // Any exception thrown by the request or its handling ends up here and becomes the
                // same generic error as a failed HTTP code.
                _serviceListResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _serviceListResponse.postValue(Resource.error("The internet connection appears to be offline", null))

    }

    /**
     * Same flow as the listing method, with only the URL sent. A successful response with no body
     * still posts success, carrying null.
     */
    fun getBalance(url: String) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _balanceResponse.value = Resource.loading(null)
                val response = repository.getBalance(url)
                if (response.isSuccessful) {
                    _balanceResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _balanceResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            } catch (t: Exception) {
                _balanceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _balanceResponse.postValue(Resource.error("The internet connection appears to be offline", null))
    }

    /**
     * Same flow again for fetching the SMS message for a number under the given security id. Its
     * results go only to smsVerificationMessageResponse.
     */
    fun callGetSmsApi(url: String, securityId: String, number: String) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _smsVerificationMessageResponse.value = Resource.loading(null)
                val response = repository.getSmsVerificationMessage(url, securityId, number)
                if (response.isSuccessful) {
                    _smsVerificationMessageResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _smsVerificationMessageResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            } catch (t: Exception) {
                _smsVerificationMessageResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _smsVerificationMessageResponse.postValue(Resource.error("The internet connection appears to be offline", null))
    }

    /**
     * Same flow for the details of a reused number. Its five strings are forwarded in the order
     * given to the repository call.
     */
    fun getReuseNumberDetail(url: String,profileKey: String,number: String,country: String,serviceId: String) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _reuseNumberDetailResponse.value = Resource.loading(null)
                val response = repository.getReuseNumberDetail(url,profileKey,number,country,serviceId)
                if (response.isSuccessful) {
                    _reuseNumberDetailResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _reuseNumberDetailResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            } catch (t: Exception) {
                // This is the only method that prints the exception before posting the generic
                // error.
                t.printStackTrace()
                _reuseNumberDetailResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else _reuseNumberDetailResponse.postValue(Resource.error("The internet connection appears to be offline", null))
    }

}
