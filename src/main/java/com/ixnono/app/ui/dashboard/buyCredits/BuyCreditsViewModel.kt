/*
 * Exposes four buy-credits network calls to the UI as LiveData streams, each wrapping its result
 * in a Resource that is loading, success or error. Every public method launches a coroutine in
 * viewModelScope, checks connectivity through NetworkHelper, calls one BuyCreditsRepository method
 * and maps the response's success flag and status code onto its own MutableLiveData. The methods
 * share no state beyond the injected collaborators, so they may run in any order or at once. Each
 * call simply overwrites the latest value of its own stream. A screen observes the read-only
 * LiveData property and calls the matching method to refresh it.
 */
package com.ixnono.app.ui.dashboard.buyCredits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.BuyCreditsRepository
import com.ixnono.app.data.responses.buyCredits.BuyCreditMethodResponse
import com.ixnono.app.data.responses.buyCredits.BuyCreditProductsResponse
import com.ixnono.app.data.responses.buyCredits.CreatePaymentResponse
import com.ixnono.app.data.responses.buyCredits.PaymentResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both dependencies arrive through constructor injection; the class keeps no mutable state other
 * than the four LiveData holders.
 */
class BuyCreditsViewModel @Inject constructor(
    private val repository: BuyCreditsRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Each stream pairs a private MutableLiveData, written only inside this class, with a public
     * LiveData getter, so observers can read but never post.
     */
    private val _transactionsHistoryResponse =
        MutableLiveData<Resource<BuyCreditProductsResponse>>()
    val transactionsHistoryResponse: LiveData<Resource<BuyCreditProductsResponse>>
        get() = _transactionsHistoryResponse

    private val _paymentMethodResponse =
        MutableLiveData<Resource<BuyCreditMethodResponse>>()
    val paymentMethodResponse: LiveData<Resource<BuyCreditMethodResponse>>
        get() = _paymentMethodResponse

    private val _createPaymentResponse =
        MutableLiveData<Resource<CreatePaymentResponse>>()
    val createPaymentResponse: LiveData<Resource<CreatePaymentResponse>>
        get() = _createPaymentResponse

    private val _getPaymentStatusResponse =
        MutableLiveData<Resource<PaymentResponse>>()
    val getPaymentStatusResponse: LiveData<Resource<PaymentResponse>>
        get() = _getPaymentStatusResponse

    /**
     * Loads the recharge product listing into transactionsHistoryResponse; the returned Job lets a
     * caller cancel or join the request, and viewModelScope also cancels it when the ViewModel is
     * cleared.
     */
    fun getTransactionsHistoryListing(): Job = viewModelScope.launch {

        // When offline, only the error is posted and the method returns before any loading state,
        // so observers go straight from their previous value to the error.
        if (!networkHelper.isNetworkConnected()) {
            _transactionsHistoryResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
            return@launch
        }

        try {
            // Loading is set with value rather than postValue because viewModelScope runs on the
            // main thread, which makes it visible at once, before the repository call starts; the
            // later results arrive through postValue.
            _transactionsHistoryResponse.value = Resource.loading(null)
            val response = repository.getRechargeProductListing()
            when {
                // A successful response posts its body as is, which may be null when the response
                // carries no body.
                response.isSuccessful -> {

                    _transactionsHistoryResponse.postValue(
                        Resource.success(
                            response.body()
                        )
                    )
                }

                // For the session-expiry status no new value is posted, so observers are left
                // holding the loading state set above.
                response.code() == Constants.SESSION_EXPIRE_CODE -> {
                    // Unauthorized: no error is posted
                }

                else -> {
                    _transactionsHistoryResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the Job or clearing the ViewModel stops
            // the coroutine instead of being reported as a failure; any other exception becomes
            // the generic error below.
            if (e is CancellationException) throw e
            _transactionsHistoryResponse.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    }

    /**
     * Follows the same steps as the listing call, but fetches the payment method listing and
     * reports through paymentMethodResponse.
     */
    fun getPaymentMethod(): Job = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _paymentMethodResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
            return@launch
        }

        try {
            _paymentMethodResponse.value = Resource.loading(null)
            val response = repository.getPaymentMethodListing()
            when {
                response.isSuccessful -> {

                    _paymentMethodResponse.postValue(
                        Resource.success(
                            response.body()
                        )
                    )
                }

                response.code() == Constants.SESSION_EXPIRE_CODE -> {
                    // Unauthorized: no error is posted
                }

                else -> {
                    _paymentMethodResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            _paymentMethodResponse.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    }

    /**
     * Sends the caller's JsonObject unchanged to repository.createPayment, so the caller decides
     * the request fields; the outcome lands in createPaymentResponse.
     */
    fun createPayment(jsonObject: JsonObject): Job = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _createPaymentResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
            return@launch
        }

        try {
            _createPaymentResponse.value = Resource.loading(null)
            val response = repository.createPayment(jsonObject)
            when {
                response.isSuccessful -> {

                    _createPaymentResponse.postValue(
                        Resource.success(
                            response.body()
                        )
                    )
                }

                response.code() == Constants.SESSION_EXPIRE_CODE -> {
                    // Unauthorized: no error is posted
                }

                else -> {
                    _createPaymentResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            _createPaymentResponse.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    }

    /**
     * Passes apiKey to repository.getPayStatus and publishes the result through
     * getPaymentStatusResponse, with the same offline, loading, success, session-expiry and error
     * steps as the other methods.
     */
    fun getBuySmsTokenRate(apiKey: String): Job = viewModelScope.launch {

        if (!networkHelper.isNetworkConnected()) {
            _getPaymentStatusResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
            return@launch
        }

        try {
            _getPaymentStatusResponse.value = Resource.loading(null)
            val response = repository.getPayStatus(apiKey)
            when {
                response.isSuccessful -> {

                    _getPaymentStatusResponse.postValue(
                        Resource.success(
                            response.body()
                        )
                    )
                }

                response.code() == Constants.SESSION_EXPIRE_CODE -> {
                    // Unauthorized: no error is posted
                }

                else -> {
                    _getPaymentStatusResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            _getPaymentStatusResponse.postValue(
                Resource.error(
                    "Something went wrong",
                    null
                )
            )
        }
    }

}
