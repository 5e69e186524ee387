/*
 * Exposes five network calls for the token swap screen, each as a LiveData of Resource that the
 * screen observes. Each public method launches a coroutine in viewModelScope that checks
 * connectivity. If the device is online, it sets a loading state, calls the matching
 * SmsTokenRepository method and posts either success with the response body or an error message
 * into its own MutableLiveData. Apart from the injected repository and networkHelper, the methods
 * share no state, so they can run at the same time without overwriting each other's results. The
 * returned Job lets a caller cancel or await the request.
 */
package com.ixnono.app.ui.dashboard.smsToken.swap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenSwap.SwapTokenResponse
import com.ixnono.app.data.responses.tokenSwap.SwapUsdToTokenResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwapTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository, private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Each private MutableLiveData is written by exactly one method below, and its public getter
     * exposes it read-only so observers cannot push values.
     */
    private val _swapTokenResponse = MutableLiveData<Resource<SwapTokenResponse>>()
    val swapTokenResponse: LiveData<Resource<SwapTokenResponse>> get() = _swapTokenResponse
    /**
     * Written only by getSwapUsdToTokenRate; the rate body is read as an Int.
     */
    private val _swapCheckTokenRateResponse = MutableLiveData<Resource<Int>>()
    val swapCheckTokenRateResponse: LiveData<Resource<Int>> get() = _swapCheckTokenRateResponse
    /**
     * Written only by getSwapTokenToUSDRate; this rate body is read as a Double.
     */
    private val _swapCheckUsdRateResponse = MutableLiveData<Resource<Double>>()
    val swapCheckUsdRateResponse: LiveData<Resource<Double>> get() = _swapCheckUsdRateResponse
    private val _swapUsdToTokenResponse = MutableLiveData<Resource<SwapUsdToTokenResponse>>()
    val swapUsdToTokenResponse: LiveData<Resource<SwapUsdToTokenResponse>> get() = _swapUsdToTokenResponse
    /**
     * Has the same SwapUsdToTokenResponse type as the field above but is a separate stream, fed
     * only by getConvertTokenToUSD.
     */
    private val _swapTokenToUsdResponse = MutableLiveData<Resource<SwapUsdToTokenResponse>>()
    val swapTokenToUsdResponse: LiveData<Resource<SwapUsdToTokenResponse>> get() = _swapTokenToUsdResponse

    /**
     * Fetches the swap amount listing into swapTokenResponse. When offline, it posts the offline
     * message without setting loading first. A successful response posts success with body(),
     * which may be null. A response with Constants.SESSION_EXPIRE_CODE posts nothing. Any other
     * failure, or any thrown exception, posts the generic error.
     */
    fun getBuySmsTokenPriceListing(): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    // Set with .value rather than postValue so that loading is applied at once on
                    // the main thread, before the suspended repository call can post a result;
                    // viewModelScope runs on the main dispatcher, which allows the direct set.
                    _swapTokenResponse.value = Resource.loading(null)
                    val response = repository.getSwapTokenAmountListing()
                    if (response.isSuccessful) {
                        // postValue hands the value to the main thread later; if several posts
                        // land before it runs, observers see only the last one.
                        _swapTokenResponse.postValue(Resource.success(response.body()))
                    } else {
                        // Because this branch posts nothing, the loading state set above stays the
                        // current value.
                        if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                            // No error is posted for unauthorized responses
                        } else {
                            _swapTokenResponse.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Every Exception thrown by the repository call or the response handling
                    // becomes the same message as an HTTP failure, so observers cannot tell the
                    // two apart.
                    _swapTokenResponse.postValue(Resource.error("Something went wrong", null))
                }

            } else {
                _swapTokenResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline", null
                    )
                )
            }
        }
    }

    /**
     * Same flow as getBuySmsTokenPriceListing, sending jsonObject as the request payload and
     * reporting into swapUsdToTokenResponse.
     */
    fun getConvertUsdAmtToToken(jsonObject: JsonObject): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    // Loading goes out before the request so the screen can show progress; the
                    // offline branch below never sets it.
                    _swapUsdToTokenResponse.value = Resource.loading(null)
                    val response = repository.getConvertUsdAmtToToken(jsonObject)
                    if (response.isSuccessful) {
                        _swapUsdToTokenResponse.postValue(Resource.success(response.body()))
                    } else {
                        if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                            // No error is posted for unauthorized responses
                        } else {
                            _swapUsdToTokenResponse.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    _swapUsdToTokenResponse.postValue(Resource.error("Something went wrong", null))
                }

            } else {
                _swapUsdToTokenResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline", null
                    )
                )
            }
        }
    }

    /**
     * Same flow as the USD-to-token conversion but in the other direction; it reports into
     * swapTokenToUsdResponse, so the results of the two conversions never overwrite each other.
     */
    fun getConvertTokenToUSD(jsonObject: JsonObject): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _swapTokenToUsdResponse.value = Resource.loading(null)
                    val response = repository.getConvertTokenToUSD(jsonObject)
                    if (response.isSuccessful) {
                        _swapTokenToUsdResponse.postValue(Resource.success(response.body()))
                    } else {
                        if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                            // No error is posted for unauthorized responses
                        } else {
                            _swapTokenToUsdResponse.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    _swapTokenToUsdResponse.postValue(Resource.error("Something went wrong", null))
                }

            } else {
                _swapTokenToUsdResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline", null
                    )
                )
            }
        }
    }

    /**
     * Requests the USD-to-token rate with apiKey and posts the Int body into
     * swapCheckTokenRateResponse, following the same outcome rules as the listing call.
     */
    fun getSwapUsdToTokenRate(apiKey:String): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _swapCheckTokenRateResponse.value = Resource.loading(null)
                    val response = repository.getSwapUsdToTokenRate(apiKey)
                    if (response.isSuccessful) {
                        _swapCheckTokenRateResponse.postValue(Resource.success(response.body()))
                    } else {
                        if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                            // No error is posted for unauthorized responses
                        } else {
                            _swapCheckTokenRateResponse.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    _swapCheckTokenRateResponse.postValue(Resource.error("Something went wrong", null))
                }

            } else {
                _swapCheckTokenRateResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline", null
                    )
                )
            }
        }
    }

    /**
     * Requests the token-to-USD rate with apiKey and posts the Double body into
     * swapCheckUsdRateResponse, following the same outcome rules.
     */
    fun getSwapTokenToUSDRate(apiKey:String): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _swapCheckUsdRateResponse.value = Resource.loading(null)
                    val response = repository.getSwapTokenToUsdRate(apiKey)
                    if (response.isSuccessful) {
                        // body() is posted as is, so a null body still yields a success state and
                        // observers must handle null data.
                        _swapCheckUsdRateResponse.postValue(Resource.success(response.body()))
                    } else {
                        if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                            // No error is posted for unauthorized responses
                        } else {
                            _swapCheckUsdRateResponse.postValue(
                                Resource.error(
                                    "Something went wrong", null
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    _swapCheckUsdRateResponse.postValue(Resource.error("Something went wrong", null))
                }

            } else {
                _swapCheckUsdRateResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline", null
                    )
                )
            }
        }
    }
}
