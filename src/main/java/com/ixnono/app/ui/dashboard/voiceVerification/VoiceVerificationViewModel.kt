/*
 * Gives a voice-verification screen five remote calls: balance, country list, voice rate, call
 * forwarding and cancelling call forwarding. Each call goes through the same steps. It checks
 * connectivity, publishes a loading state, calls a repository inside viewModelScope, and then
 * publishes success or a generic error. Each call writes only to its own private MutableLiveData.
 * The screen observes the matching read-only LiveData. Calls are independent and need no set
 * order, but when one method is called twice, whichever result is posted last is what observers
 * see.
 */
package com.ixnono.app.ui.dashboard.voiceVerification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.SmsVerificationRepositery
import com.ixnono.app.data.repository.VoiceVerificationRepositery
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.data.responses.countries.CountryResponse
import com.ixnono.app.data.responses.smsVerificationMessage.SmsVerificationMessageResponse
import com.ixnono.app.data.responses.voiceVerification.GetVoiceRateResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The SMS repository serves balance and country-list requests, and the voice repository serves
 * rate and forwarding requests. NetworkHelper is consulted before every request.
 */
class VoiceVerificationViewModel @Inject constructor(
    private val repository: SmsVerificationRepositery,
    private val voicerepository: VoiceVerificationRepositery,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Each backing field holds the latest Resource state (loading, success or error) for one
     * request type. It is private so that only this ViewModel can change it.
     */
    private val _balanceResponse = MutableLiveData<Resource<CommonResponseString>>()
    private val _countryListResponse = MutableLiveData<Resource<CountryResponse>>()
    private val _getVoiceRateResponse = MutableLiveData<Resource<GetVoiceRateResponse>>()
    private val _callForwardingResponse = MutableLiveData<Resource<SmsVerificationMessageResponse>>()
    private val _cancelCallForwardingResponse = MutableLiveData<Resource<SmsVerificationMessageResponse>>()


    /**
     * Exposes the backing field as LiveData so observers can read the state but cannot post to it.
     */
    val balanceResponse: LiveData<Resource<CommonResponseString>>
        get() = _balanceResponse

    val countryListResponse: LiveData<Resource<CountryResponse>>
        get() = _countryListResponse

    val getVoiceRateResponse: LiveData<Resource<GetVoiceRateResponse>>
        get() = _getVoiceRateResponse

    val callForwardingResponse: LiveData<Resource<SmsVerificationMessageResponse>>
        get() = _callForwardingResponse

    val cancelCallForwardingResponse: LiveData<Resource<SmsVerificationMessageResponse>>
        get() = _cancelCallForwardingResponse

    /**
     * Returns the launched Job. The result is delivered only through balanceResponse, never as a
     * return value.
     */
    fun getBalance(url: String) = viewModelScope.launch {
        // When there is no connection, an error is posted and no loading state is ever shown, so
        // observers go straight from their previous state to the offline error.
        if (!networkHelper.isNetworkConnected()) {
            _balanceResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
            return@launch
        }

        val response = try {
            // This is set with value rather than postValue, so loading is recorded at once. The
            // launch runs on the main thread, which setValue requires. Only the repository call is
            // guarded by this catch. Any exception it throws becomes a generic error and ends the
            // coroutine before the response is read.
            _balanceResponse.value = Resource.loading(null)
            repository.getBalance(url)
        } catch (exception: Exception) {
            _balanceResponse.postValue(
                Resource.error("Something went wrong", null)
            )
            return@launch
        }
        // This second try guards against exceptions thrown while reading the response, such as
        // from body(). Those also become the generic error.
        try {
            if (response.isSuccessful) {
                // A successful response is passed on as is. The body may be null and is not
                // checked here.
                _balanceResponse.postValue(Resource.success(response.body()))
            } else {
                // Only non-success codes other than SESSION_EXPIRE_CODE post an error. For
                // example, a 500 becomes "Something went wrong". When the code equals
                // SESSION_EXPIRE_CODE, nothing is posted, so balanceResponse keeps showing
                // loading.
                if (response.code() != Constants.SESSION_EXPIRE_CODE)
                    _balanceResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
            }
        } catch (exception: Exception) {
            _balanceResponse.postValue(
                Resource.error("Something went wrong", null)
            )
        }
    }


    /**
     * Follows the same steps as getBalance but uses the country-list endpoint. The key and
     * serviceId are passed unchanged to the SMS repository.
     */
    fun getCountryList(
        url: String,
        key: String,
        serviceId: String
    ) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _countryListResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
            return@launch
        }

        val response = try {
            _countryListResponse.value = Resource.loading(null)
            // The url, key and serviceId are forwarded in this order. Any thrown exception lands
            // in the catch below instead of reaching the caller.
            repository.getCountryList(url, key, serviceId)
        } catch (exception: Exception) {
            _countryListResponse.postValue(
                Resource.error("Something went wrong", null)
            )
            return@launch
        }
        try {
            if (response.isSuccessful) {
                _countryListResponse.postValue(Resource.success(response.body()))
            } else {
                // As with balance, a response whose code is SESSION_EXPIRE_CODE leaves
                // countryListResponse at loading, while any other failing code produces the
                // generic error.
                if (response.code() != Constants.SESSION_EXPIRE_CODE)
                    _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
            }
        } catch (exception: Exception) {
            _countryListResponse.postValue(
                Resource.error("Something went wrong", null)
            )
        }
    }




    /**
     * Requests a rate from the voice repository for the given profile key, country ISO code,
     * service, SIP flag and destination. The result reaches observers through
     * getVoiceRateResponse.
     */
    fun getVoiceRate(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String,
        boolSip: Boolean,
        destination: String
    ) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _getVoiceRateResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
            return@launch
        }

        val response = try {
            _getVoiceRateResponse.value = Resource.loading(null)
            // All six arguments are passed through in the order they were received. The ViewModel
            // does no validation or formatting on them.
            voicerepository.getVoiceVerificationRate(
                url,
                profileKey,
                countryIso,
                serviceId,
                boolSip,
                destination
            )
        } catch (exception: Exception) {
            _getVoiceRateResponse.postValue(
                Resource.error("Something went wrong", null)
            )
            return@launch
        }
        try {
            if (response.isSuccessful) {
                _getVoiceRateResponse.postValue(Resource.success(response.body()))
            } else {
                // A response whose code is SESSION_EXPIRE_CODE posts nothing, so the rate state
                // stays at loading. Every other failing code posts the generic error.
                if (response.code() != Constants.SESSION_EXPIRE_CODE)
                    _getVoiceRateResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
            }
        } catch (exception: Exception) {
            _getVoiceRateResponse.postValue(
                Resource.error("Something went wrong", null)
            )
        }
    }



    /**
     * Starts call forwarding for phoneNo through the voice repository. Its state is kept apart
     * from cancelCallForwardingAPI, so running both at once does not overwrite either result.
     */
    fun makeCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String,
    ) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _callForwardingResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
            return@launch
        }

        val response = try {
            _callForwardingResponse.value = Resource.loading(null)
            // The url, securityId and phoneNo are forwarded unchanged. A thrown exception here
            // posts the generic error and stops the coroutine.
            voicerepository.makeCallForwardingAPI(
                url,
                securityId,
                phoneNo
            )
        } catch (exception: Exception) {
            _callForwardingResponse.postValue(
                Resource.error("Something went wrong", null)
            )
            return@launch
        }
        try {
            if (response.isSuccessful) {
                _callForwardingResponse.postValue(Resource.success(response.body()))
            } else {
                // An HTTP error other than SESSION_EXPIRE_CODE becomes "Something went wrong". A
                // response whose code is SESSION_EXPIRE_CODE leaves callForwardingResponse at
                // loading.
                if (response.code() != Constants.SESSION_EXPIRE_CODE)
                    _callForwardingResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
            }
        } catch (exception: Exception) {
            _callForwardingResponse.postValue(
                Resource.error("Something went wrong", null)
            )
        }
    }


    /**
     * Mirrors makeCallForwardingAPI with the same three arguments but calls the cancel endpoint.
     * It publishes to cancelCallForwardingResponse.
     */
    fun cancelCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String,
    ) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _cancelCallForwardingResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
            return@launch
        }

        val response = try {
            _cancelCallForwardingResponse.value = Resource.loading(null)
            // The same url, securityId and phoneNo shape as the forwarding request is sent. Any
            // exception is turned into the generic error by the catch below.
            voicerepository.cancelCallForwardingAPI(
                url,
                securityId,
                phoneNo
            )
        } catch (exception: Exception) {
            _cancelCallForwardingResponse.postValue(
                Resource.error("Something went wrong", null)
            )
            return@launch
        }
        try {
            if (response.isSuccessful) {
                _cancelCallForwardingResponse.postValue(Resource.success(response.body()))
            } else {
                // A response whose code is SESSION_EXPIRE_CODE posts nothing here, just as in the
                // other four methods. Any other non-success code posts the generic error.
                if (response.code() != Constants.SESSION_EXPIRE_CODE)
                    _cancelCallForwardingResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
            }
        } catch (exception: Exception) {
            // An exception thrown while reading a response already received also ends as the
            // generic error, so observers never see it thrown.
            _cancelCallForwardingResponse.postValue(
                Resource.error("Something went wrong", null)
            )
        }
    }


}
