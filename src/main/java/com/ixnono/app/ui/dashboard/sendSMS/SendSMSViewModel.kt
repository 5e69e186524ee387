/*
 * Runs the SMS screen's server calls and publishes each outcome as a Resource on one of six
 * LiveData streams, one stream per call. Every public method follows the same path: check
 * connectivity, set a loading state, await the repository call, then post a success carrying the
 * response body or a generic error message. Each method writes only to its own stream, so screens
 * observe the getter that matches the call they made. A non-success response whose code equals
 * Constants.SESSION_EXPIRE_CODE posts nothing, leaving that stream on its loading value.
 */
package com.ixnono.app.ui.dashboard.sendSMS

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.SendSmsRepository
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.sendsms.checkCountrySmsRate.CheckCountrySmsRateResponse
import com.ixnono.app.data.responses.sendsms.countryList.SendSmsCountryResponse
import com.ixnono.app.data.responses.sendsms.histroy.SmsHistoryResponse
import com.ixnono.app.data.responses.sendsms.numberList.SendSmsNumberListResponse
import com.ixnono.app.data.responses.sendsms.sendSMS.SendMessageResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both dependencies are supplied by injection; repository performs the requests and networkHelper
 * gates them on connectivity.
 */
class SendSMSViewModel @Inject constructor(
    private val repository: SendSmsRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Mutable backing streams are private so that only this class's methods can emit into them;
     * each holds the latest Resource for one call.
     */
    private val _numberListResponse = MutableLiveData<Resource<SendSmsNumberListResponse?>>()
    private val _countryListResponse = MutableLiveData<Resource<SendSmsCountryResponse?>>()
    private val _countrySmsRateResponse = MutableLiveData<Resource<CheckCountrySmsRateResponse?>>()
    private val _sendMessageResponse = MutableLiveData<Resource<SendMessageResponse?>>()
    private val _checkSmsFunctionalityAvailable = MutableLiveData<Resource<CommonResponse?>>()
    private val _smsHistoryResponse = MutableLiveData<Resource<SmsHistoryResponse?>>()


    /**
     * Each public getter returns its backing stream typed as read-only LiveData, so observers can
     * watch but not emit.
     */
    val numberListResponse: LiveData<Resource<SendSmsNumberListResponse?>>
        get() = _numberListResponse
    val countryListResponse: LiveData<Resource<SendSmsCountryResponse?>>
        get() = _countryListResponse
    val countrySmsRateResponse: LiveData<Resource<CheckCountrySmsRateResponse?>>
        get() = _countrySmsRateResponse
    val sendMessageResponse: LiveData<Resource<SendMessageResponse?>>
        get() = _sendMessageResponse
    val checkSmsFunctionalityAvailable: LiveData<Resource<CommonResponse?>>
        get() = _checkSmsFunctionalityAvailable
    val smsHistoryResponse: LiveData<Resource<SmsHistoryResponse?>>
        get() = _smsHistoryResponse


    /**
     * Returns the launched Job so a caller can cancel or join it; if this is called again before
     * the first request finishes, both post to the same stream and whichever finishes last wins.
     */
    fun getSendPurchaseNumberListing(profileKey: String): Job = viewModelScope.launch {
        // When offline, no loading state is emitted and no request is made; the offline error
        // arrives on its own.
        if (networkHelper.isNetworkConnected()) {
            try {
                // Assigning value emits synchronously on the main thread that viewModelScope runs
                // on, so observers see loading before the request starts; the later results use
                // postValue, which queues delivery to the main thread.
                _numberListResponse.value = Resource.loading(null)
                // Suspends until the repository returns; a thrown exception skips straight to the
                // catch block.
                val response = repository.getSmsPurchaseNumberListing(profileKey)
                if (response.isSuccessful) {
                    // body() can be null even on success, which is why the Resource payload type
                    // is nullable.
                    _numberListResponse.postValue(Resource.success(response.body()))
                } else {
                    // 401 is left to the session handling elsewhere
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        // For example, a 500 response fails isSuccessful and differs from the
                        // session-expire code, so this generic error is posted.
                        _numberListResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request, such as a network failure mid-call, maps to the
                // same generic message as a server error, so observers cannot tell the two apart.
                _numberListResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            // Offline is the only case with a distinct message; the data slot is null in every
            // error posted by this class.
            _numberListResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

    /**
     * Same connectivity, loading, success and error sequence as the number listing, emitting only
     * to countryListResponse.
     */
    fun getSmsCountryList(profileKey: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _countryListResponse.value = Resource.loading(null)
                val response = repository.getSmsCountryListing(profileKey)
                if (response.isSuccessful) {
                    _countryListResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _countryListResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _countryListResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            _countryListResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

    /**
     * Same sequence again, feeding countrySmsRateResponse; only profileKey is sent, so any country
     * selection must be held by the repository or the request.
     */
    fun checkCountrySmsRate(profileKey: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _countrySmsRateResponse.value = Resource.loading(null)
                val response = repository.checkCountrySmsRate(profileKey)
                if (response.isSuccessful) {
                    _countrySmsRateResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _countrySmsRateResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _countrySmsRateResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            _countrySmsRateResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }

    }

    /**
     * All seven strings are forwarded unchanged and in this order to postSendMessage, including
     * the caller-supplied url; no parameter is validated here.
     */
    fun callSendSmsApi(url: String,startNoId: String,destinationNo: String,country: String,securityId: String,strMessage: String,profileKey: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                // Loading is set before sending so the screen can react while the message request
                // is in flight.
                _sendMessageResponse.value = Resource.loading(null)
                val response = repository.postSendMessage(url,startNoId,destinationNo,country,securityId,strMessage,profileKey)
                if (response.isSuccessful) {
                    // A successful status posts the body as is; any outcome carried inside
                    // SendMessageResponse is left to the observer to inspect.
                    _sendMessageResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _sendMessageResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _sendMessageResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            _sendMessageResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

    /**
     * Same sequence, emitting a CommonResponse on checkSmsFunctionalityAvailable; the call only
     * reports availability and does not change any other stream.
     */
    fun checkSmsFunctionalityAvailableOrNot(profileKey: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _checkSmsFunctionalityAvailable.value = Resource.loading(null)
                val response = repository.checkSmsFunctionalityAvailbleOrNot(profileKey)
                if (response.isSuccessful) {
                    _checkSmsFunctionalityAvailable.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _checkSmsFunctionalityAvailable.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _checkSmsFunctionalityAvailable.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            _checkSmsFunctionalityAvailable.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

    /**
     * Paging values arrive as strings and are forwarded unchanged with url and profileKey; each
     * page's result replaces the previous value on smsHistoryResponse rather than being appended
     * here.
     */
    fun getSmsHistoryListing(url: String,profileKey: String,pageNo: String, pageSize: String): Job = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _smsHistoryResponse.value = Resource.loading(null)
                val response = repository.getSmsHistoryListing(url,profileKey,pageNo,pageSize)
                if (response.isSuccessful) {
                    // Only the latest page's body is held, so accumulating history across pages is
                    // up to the observer.
                    _smsHistoryResponse.postValue(Resource.success(response.body()))
                } else {
                    // As in the other methods, a session-expire response ends the call without
                    // posting, leaving observers on the loading value.
                    if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                        _smsHistoryResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                _smsHistoryResponse.postValue(
                    Resource.error(
                        "Something went wrong",
                        null
                    )
                )
            }

        } else {
            _smsHistoryResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }
}
