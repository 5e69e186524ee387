/*
 * Runs four network requests for the token purchase screens and publishes each outcome as a
 * Resource on its own LiveData. Each public method launches a coroutine in viewModelScope and
 * returns its Job. If the device is offline, it posts an error and stops. Otherwise it sets a
 * loading state, calls the repository and posts success with the response body, or an error. Price
 * listing, payment listing and rate go through SmsTokenRepository, while createPayment goes
 * through BuyCreditsRepository. A response carrying Constants.SESSION_EXPIRE_CODE posts nothing
 * further, so observers are left holding the loading state from that call.
 */
package com.ixnono.app.ui.dashboard.smsToken.buy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.ixnono.app.data.repository.BuyCreditsRepository
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.buyCredits.CreatePaymentResponse
import com.ixnono.app.data.responses.tokenBuy.PaymentTokenBuyResponse
import com.ixnono.app.data.responses.tokenBuy.TokenBuyResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel and supplies both repositories and the connectivity helper through
 * the injected constructor.
 */
@HiltViewModel
class BuyTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository,
    private val buyRepository: BuyCreditsRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {


    /**
     * Only this class writes the mutable backing field; observers get the read-only LiveData view
     * returned by the getter below.
     */
    private val _buyTokenResponse: MutableLiveData<Resource<TokenBuyResponse>> = MutableLiveData()
    val buyTokenResponse: LiveData<Resource<TokenBuyResponse>>
        get() {
            return _buyTokenResponse
        }


    /**
     * The rate arrives as a bare Int response body rather than a wrapper object.
     */
    private val _buyTokenRateResponse: MutableLiveData<Resource<Int>> = MutableLiveData()
    val buyTokenRateResponse: LiveData<Resource<Int>>
        get() {
            return _buyTokenRateResponse
        }


    private val _buyTokenPaymentResponse: MutableLiveData<Resource<PaymentTokenBuyResponse>> = MutableLiveData()
    val buyTokenPaymentResponse: LiveData<Resource<PaymentTokenBuyResponse>>
        get() {
            return _buyTokenPaymentResponse
        }

    private val _createPaymentResponse: MutableLiveData<Resource<CreatePaymentResponse>> = MutableLiveData()
    val createPaymentResponse: LiveData<Resource<CreatePaymentResponse>>
        get() {
            return _createPaymentResponse
        }

    /**
     * The returned Job lets a caller cancel or wait for the request; the result itself arrives
     * only through buyTokenResponse.
     */
    fun getBuySmsTokenPriceListing() = viewModelScope.launch {
        // The connectivity check runs before the loading state is set, so an offline caller sees a
        // single error without a loading state first.
        if (!networkHelper.isNetworkConnected()) {
            _buyTokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            // setValue applies at once because viewModelScope runs on the main thread. The later
            // postValue calls are queued to the main thread, so loading is seen before the result.
            _buyTokenResponse.setValue(Resource.loading(null))
            val data = repository.getBuySmsTokenListing()
            // Any 2xx status counts as success, and a missing body is posted as success with null
            // data.
            if (data.isSuccessful) {
                _buyTokenResponse.postValue(Resource.success(data.body()))
            } else if (data.code() != Constants.SESSION_EXPIRE_CODE) {  // not authorized
                _buyTokenResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            // Any exception from the repository call ends in the same generic error as a failed
            // status.
            _buyTokenResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    fun getPaymentBuySmsTokenListing() = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _buyTokenPaymentResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            // The loading state again comes from setValue, ahead of the queued result posted
            // below.
            _buyTokenPaymentResponse.setValue(Resource.loading(null))
            val data = repository.getPaymentBuySmsTokenListing()
            if (data.isSuccessful) {
                _buyTokenPaymentResponse.postValue(Resource.success(data.body()))
            } else if (data.code() != Constants.SESSION_EXPIRE_CODE) {  // not authorized
                _buyTokenPaymentResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            _buyTokenPaymentResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * apiKey is forwarded unchanged to the repository; the outcome is posted to
     * buyTokenRateResponse.
     */
    fun getBuySmsTokenRate(apiKey: String) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _buyTokenRateResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _buyTokenRateResponse.setValue(Resource.loading(null))
            val data = repository.getBuySmsTokenRate(apiKey)
            if (data.isSuccessful) {
                _buyTokenRateResponse.postValue(Resource.success(data.body()))
            } else if (data.code() != Constants.SESSION_EXPIRE_CODE) {  // not authorized
                _buyTokenRateResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            _buyTokenRateResponse.postValue(Resource.error("Something went wrong", null))
        }
    }


    /**
     * The caller builds the JSON request body, and this method passes it to BuyCreditsRepository
     * without inspecting it.
     */
    fun createPayment(jsonObject: JsonObject) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _createPaymentResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _createPaymentResponse.setValue(Resource.loading(null))
            val data = buyRepository.createPayment(jsonObject)
            if (data.isSuccessful) {
                _createPaymentResponse.postValue(Resource.success(data.body()))
            } else if (data.code() != Constants.SESSION_EXPIRE_CODE) {  // not authorized
                _createPaymentResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            _createPaymentResponse.postValue(Resource.error("Something went wrong", null))
        }
    }


}
