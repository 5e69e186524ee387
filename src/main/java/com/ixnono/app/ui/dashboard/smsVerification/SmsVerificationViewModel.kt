/*
 * Runs each request of the SMS verification dashboard (services, suggestions, balance, countries,
 * prices, messages, histories, number reuse and reservation) as a coroutine in viewModelScope and
 * reports its progress to the UI through LiveData. Every public method follows the same path:
 * check connectivity, set a loading Resource, await the repository's response, then post success
 * with the body or an error message. Each request has its own private MutableLiveData, written
 * only by its method and exposed as a read-only LiveData. The methods share no state besides the
 * injected repository and network helper, so they can be called in any order.
 */
package com.ixnono.app.ui.dashboard.smsVerification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SmsVerificationRepositery
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.data.responses.countries.CountryResponse
import com.ixnono.app.data.responses.numberMessageAndCallHistory.NumberMessageCallHistoryResponse
import com.ixnono.app.data.responses.numberMessageAndCallHistory.NumberMessageHistoryResponse
import com.ixnono.app.data.responses.serviceList.ServiceListResponse
import com.ixnono.app.data.responses.smsVerificationCountryPrice.SmsVerificationGetNumberResponse
import com.ixnono.app.data.responses.smsVerificationMessage.SmsVerificationMessageResponse
import com.ixnono.app.data.responses.smsVerificationMessageHistory.SmsVerificationMessageHistory
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Built by constructor injection with the repository that performs the HTTP calls and the helper
 * that reports connectivity; it holds no request state beyond the LiveData fields below.
 */
class SmsVerificationViewModel @Inject constructor(
    private val repository: SmsVerificationRepositery,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * One backing holder per request type. Only this class can write to them, and only the
     * matching method writes to each one, so an observer of one stream never sees another
     * request's results.
     */
    private val _serviceListResponse = MutableLiveData<Resource<ServiceListResponse>>()
    private val _suggestServiceResponse = MutableLiveData<Resource<CommonResponseString>>()
    private val _balanceResponse = MutableLiveData<Resource<CommonResponseString>>()
    private val _countryListResponse = MutableLiveData<Resource<CountryResponse>>()
    private val _countryPriceResponse = MutableLiveData<Resource<SmsVerificationGetNumberResponse>>()
    private val _smsVerificationMessageResponse = MutableLiveData<Resource<SmsVerificationMessageResponse>>()
    private val _smsVerificationHistory = MutableLiveData<Resource<SmsVerificationMessageHistory>>()
    private val _numberGetHistory = MutableLiveData<Resource<NumberMessageCallHistoryResponse>>()
    private val _messagesHistory = MutableLiveData<Resource<NumberMessageHistoryResponse>>()
    private val _checkReuseNumberAvailblity = MutableLiveData<Resource<CommonResponse>>()
    private val _reuseNumberMessageResponse = MutableLiveData<Resource<SmsVerificationMessageResponse>>()
    private val _reserveNumberMessageResponse = MutableLiveData<Resource<CommonResponseString>>()

    /**
     * Read-only views of the backing fields; the UI observes these and cannot push values back
     * into the ViewModel.
     */
    val serviceListResponse: LiveData<Resource<ServiceListResponse>>
        get() = _serviceListResponse

    val suggestServiceResponse: LiveData<Resource<CommonResponseString>>
        get() = _suggestServiceResponse

    val balanceResponse: LiveData<Resource<CommonResponseString>>
        get() = _balanceResponse

    val countryListResponse: LiveData<Resource<CountryResponse>>
        get() = _countryListResponse

    val countryPriceResponse: LiveData<Resource<SmsVerificationGetNumberResponse>>
        get() = _countryPriceResponse

    val smsVerificationMessageResponse: LiveData<Resource<SmsVerificationMessageResponse>>
        get() = _smsVerificationMessageResponse

    val smsVerificationHistory: LiveData<Resource<SmsVerificationMessageHistory>>
        get() = _smsVerificationHistory

    val numberGetHistory: LiveData<Resource<NumberMessageCallHistoryResponse>>
        get() = _numberGetHistory

    val messagesHistory: LiveData<Resource<NumberMessageHistoryResponse>>
        get() = _messagesHistory

    val checkReuseNumberAvailablity: LiveData<Resource<CommonResponse>>
        get() = _checkReuseNumberAvailblity

    val reuseNumberMessageResponse: LiveData<Resource<SmsVerificationMessageResponse>>
        get() = _reuseNumberMessageResponse

    val reserveNumberMessageResponse: LiveData<Resource<CommonResponseString>>
        get() = _reserveNumberMessageResponse

    /**
     * Returns the launched Job. Two overlapping calls write to the same LiveData and neither
     * cancels the other, so observers see whichever result is posted last.
     */
    fun getServiceListing(
        url: String, searchText: String, profileKey: String, page: String,
        pageSize: String
    ) = viewModelScope.launch {
        // Connectivity is checked once, before the request. When offline, no loading value is
        // emitted and only the offline error is posted.
        if (networkHelper.isNetworkConnected()) {
            try {
                // viewModelScope dispatches on the main thread, so setValue is legal here and
                // takes effect at once, before the suspending repository call. Observers therefore
                // get loading ahead of any result.
                _serviceListResponse.setValue(Resource.loading(null))
                // Suspends until the repository returns; every argument is forwarded unchanged as
                // a string, so paging values such as page "1" and pageSize "20" are formatted by
                // the caller.
                val response = repository.searchSmsVerificationServiceListing(
                    url, searchText, profileKey, page, pageSize
                )
                // Three outcomes: success posts the body, the session-expiry code posts nothing
                // and leaves the loading value as the latest one, and any other status becomes a
                // generic error.
                if (response.isSuccessful) {
                    // postValue hands the value to the main thread later; whatever body() returns,
                    // including null, is wrapped in success unchanged.
                    _serviceListResponse.postValue(Resource.success(response.body()))
                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    // The status code and any error body are dropped, so observers cannot tell one
                    // server failure from another.
                    _serviceListResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from the repository call ends up here, for example a network or
                // parsing failure, and is reported with the same generic text as a failed status.
                _serviceListResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _serviceListResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Sends the caller-built JsonObject as is. The ViewModel adds no fields and does no
     * validation, so the caller must put everything the endpoint needs into it.
     */
    fun postSuggestService(
        url: String,
        jsonObject: JsonObject
    ) = viewModelScope.launch {
        // Same offline rule as the other requests: no loading state, only the offline error.
        if (networkHelper.isNetworkConnected()) {
            try {
                // Loading is set synchronously on the main thread so the UI can show progress
                // before the submission suspends.
                _suggestServiceResponse.setValue(Resource.loading(null))
                val response = repository.suggestService(url, jsonObject)
                if (response.isSuccessful) {
                    // The reply's body is a CommonResponseString, passed on unchanged to the
                    // observer.
                    _suggestServiceResponse.postValue(Resource.success(response.body()))
                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _suggestServiceResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions from building or sending the request are reported with the generic
                // message, not the exception text.
                _suggestServiceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _suggestServiceResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Takes only the endpoint URL; any account identification must already be part of it or
     * handled by the repository.
     */
    fun getBalance(
        url: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Marks the balance as loading before the request. If the session-expiry code
                // comes back, this remains the latest value.
                _balanceResponse.setValue(Resource.loading(null))
                val response = repository.getBalance(url)
                if (response.isSuccessful) {
                    // The CommonResponseString body is forwarded unchanged; any parsing into an
                    // amount happens in the observer.
                    _balanceResponse.postValue(Resource.success(response.body()))
                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _balanceResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _balanceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _balanceResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Fetches the countries for one service; key and serviceId are forwarded unchanged to the
     * repository.
     */
    fun getCountryList(
        url: String,
        key: String,
        serviceId: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _countryListResponse.setValue(Resource.loading(null))
                // Suspends until the country list returns; nothing is cached, so each call makes a
                // fresh request.
                val response = repository.getCountryList(url, key, serviceId)

                if (response.isSuccessful) {
                    // Posts the whole CountryResponse; filtering or sorting is left to the
                    // observer.
                    _countryListResponse.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    // Non-success codes other than session expiry collapse into one generic error.
                    _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _countryListResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _countryListResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }


    /**
     * Requests the price for one country and service pair. The result type is
     * SmsVerificationGetNumberResponse and it is published on countryPriceResponse.
     */
    fun getSmsVerificationCountryPrice(
        url: String,
        country: String,
        serviceId: String,
        key: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Loading is set before the call, so a spinner can cover the price lookup.
                _countryPriceResponse.setValue(Resource.loading(null))
                val response =
                    repository.getSmsVerificationCountryPrice(url, country, serviceId, key)
                if (response.isSuccessful) {
                    // Success forwards the body to the observer without checking its contents.
                    _countryPriceResponse.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _countryPriceResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                // Only this method prints the stack trace before reporting the generic error; the
                // other methods drop the exception silently.
                e.printStackTrace()
                _countryPriceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _countryPriceResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }


    /**
     * Fetches the SMS messages for a given number under a securityId; results go to
     * smsVerificationMessageResponse.
     */
    fun callGetSmsApi(
        url: String,
        securityId: String ,
        number: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Setting loading synchronously lets the UI tell a request in flight from an
                // earlier result.
                _smsVerificationMessageResponse.setValue(Resource.loading(null))
                // The same repository call is used by callReuseNumberGetSMS, but each method
                // publishes to its own LiveData.
                val response = repository.getSmsVerificationMessage(url, securityId,number)
                if (response.isSuccessful) {
                    // Delivers the SmsVerificationMessageResponse body as is; any repeated polling
                    // is up to the caller.
                    _smsVerificationMessageResponse.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _smsVerificationMessageResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures thrown by the call are reported like a failed status, with no detail.
                _smsVerificationMessageResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _smsVerificationMessageResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Loads one page of the profile's verification history; page and pageSize are strings passed
     * straight through.
     */
    fun callGetMessageHistory(
        url: String,
        profileKey: String,
        page: String,
        pageSize: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Each page request first replaces the stream's value with loading, so an observer
                // holding earlier pages must keep them itself.
                _smsVerificationHistory.setValue(Resource.loading(null))
                val response = repository.getSmsVerificationHistory(url, profileKey, page, pageSize)
                if (response.isSuccessful) {
                    // Only the requested page is posted; nothing is appended to earlier results
                    // here.
                    _smsVerificationHistory.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _smsVerificationHistory.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _smsVerificationHistory.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _smsVerificationHistory.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Loads the history for one phone number in a profile. It uses a different repository method
     * and LiveData from getNumberMessagesHistory, though both take the same arguments.
     */
    fun callGetSpecificNumberHistory(
        url: String,
        profileKey: String,
        phoneNumber: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _numberGetHistory.setValue(Resource.loading(null))
                // Suspends until the repository returns the NumberMessageCallHistoryResponse for
                // that number.
                val response = repository.getSpecificNumberHistory(url, profileKey, phoneNumber)
                if (response.isSuccessful) {
                    // The body is forwarded unchanged to numberGetHistory observers.
                    _numberGetHistory.postValue(Resource.success(response.body()))
                }else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _numberGetHistory.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _numberGetHistory.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _numberGetHistory.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Loads the message history for one phone number and publishes a NumberMessageHistoryResponse
     * on messagesHistory.
     */
    fun getNumberMessagesHistory(
        url: String,
        profileKey: String,
        phoneNumber: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _messagesHistory.setValue(Resource.loading(null))
                // Calls getCallMessagesHistory with the profile key and number, unchanged.
                val response = repository.getCallMessagesHistory(url, profileKey, phoneNumber)
                if (response.isSuccessful) {
                    // Success forwards the body; session expiry leaves the loading value in place.
                    _messagesHistory.postValue(Resource.success(response.body()))
                }else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _messagesHistory.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _messagesHistory.postValue(Resource.error("Something went wrong", null))
            }
        } else
            _messagesHistory.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Asks whether a number can be reused. The reply is a CommonResponse rather than the string
     * variant used by the other requests.
     */
    fun callCheckReuseNumberAvailableOrNot(
        url: String,
        securityId: String ,
        number: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Loading is set first so the UI can hold back the reuse action until the answer
                // arrives.
                _checkReuseNumberAvailblity.setValue(Resource.loading(null))
                val response = repository.callCheckReuseNumberAvailableOrNot(url, securityId,number)
                if (response.isSuccessful) {
                    // The availability decision is inside the body; this method does not inspect
                    // it.
                    _checkReuseNumberAvailblity.postValue(Resource.success(response.body()))
                }else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _checkReuseNumberAvailblity.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _checkReuseNumberAvailblity.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _checkReuseNumberAvailblity.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Fetches SMS messages for a reused number through the same repository call as callGetSmsApi,
     * but publishes to reuseNumberMessageResponse. Observers of the normal flow therefore never
     * receive these results.
     */
    fun callReuseNumberGetSMS(
        url: String,
        securityId: String ,
        number: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Marks only the reuse stream as loading; smsVerificationMessageResponse is not
                // touched.
                _reuseNumberMessageResponse.setValue(Resource.loading(null))
                val response = repository.getSmsVerificationMessage(url, securityId,number)
                if (response.isSuccessful) {
                    // The body is forwarded unchanged to reuse observers.
                    _reuseNumberMessageResponse.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _reuseNumberMessageResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                _reuseNumberMessageResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _reuseNumberMessageResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

    /**
     * Reserves a number for a service and country code. All five arguments are passed unchanged to
     * the repository in the same order.
     */
    fun callApiForReserveNumber(
        url: String,
        userApiKey: String,
        number: String,
        serviceId: String,
        iso: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Loading is set before the reservation request. A session-expiry reply leaves
                // this as the latest value.
                _reserveNumberMessageResponse.setValue(Resource.loading(null))
                val response = repository.callApiForReserveNumber(url, userApiKey, number, serviceId, iso)
                if (response.isSuccessful) {
                    // The CommonResponseString body goes to reserveNumberMessageResponse; this
                    // method does not interpret whether the reservation succeeded.
                    _reserveNumberMessageResponse.postValue(Resource.success(response.body()))

                } else if (response.code() == Constants.SESSION_EXPIRE_CODE) {
                    // no error is posted for 401
                } else {
                    _reserveNumberMessageResponse.postValue(
                        Resource.error(
                            "Something went wrong", null
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions during the reservation call produce the same generic error as a
                // failed status code.
                _reserveNumberMessageResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }
        } else
            _reserveNumberMessageResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
    }

}
