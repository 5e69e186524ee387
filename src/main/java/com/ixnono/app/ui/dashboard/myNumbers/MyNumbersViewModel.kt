/*
 * Turns each phone-number screen action (listing rented numbers, renewing, cancelling, confirming
 * a cancel, toggling auto-renew, renewing by type) into a coroutine that calls MyNumbersRepository
 * and publishes the outcome on its own LiveData. Every action follows the same path: check
 * connectivity through NetworkHelper, emit a loading Resource, await the repository response, then
 * post success with the body or a generic error. Each action owns a private MutableLiveData
 * exposed read-only, so observers of one action never see another action's states. Calls can be
 * made in any order; a repeated call simply pushes new states onto the same stream.
 */
package com.ixnono.app.ui.dashboard.myNumbers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.MyNumbersRepository
import com.ixnono.app.data.responses.myNumbers.AutoRenewResponse
import com.ixnono.app.data.responses.myNumbers.CancelNumberResponse
import com.ixnono.app.data.responses.myNumbers.MyNumberResponse
import com.ixnono.app.data.responses.myNumbers.RenewNumberResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Both dependencies come in through the injected constructor, and the coroutines are launched in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class MyNumbersViewModel @Inject constructor(
    private val repository: MyNumbersRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * State stream for the listing call: it normally goes loading, then success or error. Offline
     * calls skip loading and go straight to error.
     */
    private val _myNumberResponse = MutableLiveData<Resource<MyNumberResponse>>()
    private val _renewNumberResponse = MutableLiveData<Resource<RenewNumberResponse>>()
    private val _cancelNumberResponse = MutableLiveData<Resource<CancelNumberResponse>>()
    /**
     * Same response type as the cancel stream, but kept separate so the cancel step and the
     * confirm step are observed independently.
     */
    private val _confirmCancelNumberResponse = MutableLiveData<Resource<CancelNumberResponse>>()
    private val _autoRenew = MutableLiveData<Resource<AutoRenewResponse>>()
    /**
     * Shares AutoRenewResponse with _autoRenew but belongs only to getRenew.
     */
    private val _renew = MutableLiveData<Resource<AutoRenewResponse>>()

    /**
     * Read-only view of the backing field, so only this class can push new states.
     */
    val myNumberResponse: LiveData<Resource<MyNumberResponse>>
        get() = _myNumberResponse

    val renewNumberResponse: LiveData<Resource<RenewNumberResponse>>
        get() = _renewNumberResponse

    val cancelNumberResponse: LiveData<Resource<CancelNumberResponse>>
        get() = _cancelNumberResponse

    val confirmCancelNumberResponse: LiveData<Resource<CancelNumberResponse>>
        get() = _confirmCancelNumberResponse



    val autoRenew: LiveData<Resource<AutoRenewResponse>>
        get() = _autoRenew

    val renew: LiveData<Resource<AutoRenewResponse>>
        get() = _renew


    /**
     * Passes type, pageNo and pageSize to the repository unchanged, all as strings. Because of the
     * expression body, the method returns the launched Job.
     */
    fun getMyNumbersListing(
        type: String,
        pageNo: String,
        pageSize: String
    ) =  viewModelScope.launch {
        // Connectivity is checked before anything is emitted. With no connection, the offline
        // error is posted and no loading state appears.
        if (networkHelper.isNetworkConnected()) {
            try {
                // Assigned with .value rather than postValue because viewModelScope runs on the
                // main thread. The loading state reaches observers at once, before the suspending
                // repository call.
                _myNumberResponse.value = Resource.loading(null)
                val response =
                    repository.getRentedNumberListing( type, pageNo, pageSize)
                // isSuccessful covers HTTP 2xx codes. The body is wrapped as-is, so it can be null
                // on a success with no content.
                if (response.isSuccessful) {

                    _myNumberResponse.postValue(Resource.success(response.body()))

                } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                    // Reached for any non-2xx code other than Constants.SESSION_EXPIRE_CODE, for
                    // example a 500. A response with the session-expire code posts nothing, so
                    // this stream keeps showing the loading state.
                    _myNumberResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown by the repository call or by reading the response lands
                // here and becomes the same generic error message.
                _myNumberResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            // A fixed offline message that is distinct from the generic failure text, so the UI
            // can show why nothing was sent.
            _myNumberResponse.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

    /**
     * Forwards url, key and number to the repository unchanged and returns the Job explicitly.
     * Results follow the same loading, success or error pattern, posted to _renewNumberResponse.
     */
    fun callRenewNumberApi(url: String, key: String, number: String): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()){
                try {
                    // Emitted only after the connectivity check passes, just as in the listing
                    // call.
                    _renewNumberResponse.value = Resource.loading(null)
                    val response =
                        repository.callRenewNumberApi(url,key,number)
                    if (response.isSuccessful) {

                        _renewNumberResponse.postValue(Resource.success(response.body()))

                    } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                        _renewNumberResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }catch (e: Exception) {
                    _renewNumberResponse.postValue(Resource.error("Something went wrong", null))
                }
            }else {
                _renewNumberResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline",
                        null
                    )
                )
            }
        }
    }

    /**
     * Sends numberId rather than a number string, along with url and key. Results go to
     * _cancelNumberResponse only.
     */
    fun callCancelNumberAPI(url: String, key: String, numberId: String): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()){
                try {
                    _cancelNumberResponse.value = Resource.loading(null)
                    val response =
                        repository.callCancelNumberApi(url, key, numberId)
                    if (response.isSuccessful) {

                        _cancelNumberResponse.postValue(Resource.success(response.body()))

                    } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                        _cancelNumberResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }catch (e: Exception) {
                    _cancelNumberResponse.postValue(Resource.error("Something went wrong", null))
                }
            }else {
                _cancelNumberResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline",
                        null
                    )
                )
            }
        }
    }

    /**
     * Same flow as callCancelNumberAPI but calls callConfirmCancelNumberApi and publishes to
     * _confirmCancelNumberResponse. A screen can therefore tell the two steps apart even though
     * both produce CancelNumberResponse.
     */
    fun callConfirmCancelNumberAPI(url: String, key: String, numberId: String): Job {
        return viewModelScope.launch {
            if (networkHelper.isNetworkConnected()){
                try {
                    _confirmCancelNumberResponse.value = Resource.loading(null)
                    val response =
                        repository.callConfirmCancelNumberApi(url, key, numberId)
                    if (response.isSuccessful) {

                        _confirmCancelNumberResponse.postValue(Resource.success(response.body()))

                    } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                        _confirmCancelNumberResponse.postValue(
                            Resource.error(
                                "Something went wrong",
                                null
                            )
                        )
                    }
                }catch (e: Exception) {
                    _confirmCancelNumberResponse.postValue(Resource.error("Something went wrong", null))
                }
            }else {
                _confirmCancelNumberResponse.postValue(
                    Resource.error(
                        "The internet connection appears to be offline",
                        null
                    )
                )
            }
        }
    }

    /**
     * number, ntype and auto are passed to repository.getAutoRenew in that order, all as strings.
     * The returned Job comes from the expression body.
     */
    fun getAutoRenew(
        number: String,
        ntype: String,
        auto: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _autoRenew.value = Resource.loading(null)
                val response = repository.getAutoRenew(number, ntype, auto)
                // As in the other actions, a session-expire response falls through both branches
                // and posts no further state.
                if (response.isSuccessful) {

                    _autoRenew.postValue(Resource.success(response.body()))

                } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                    _autoRenew.postValue(
                            Resource.error(
                                    "Something went wrong",
                                    null
                            )
                    )
                }
            }catch (e: Exception) {
                _autoRenew.postValue(Resource.error("Something went wrong", null))
            }
        }else {
            _autoRenew.postValue(
                    Resource.error(
                            "The internet connection appears to be offline",
                            null
                    )
            )
        }
    }

    /**
     * Takes only number and ntype, with no auto flag. Its outcome is published on _renew, which
     * shares a response type with _autoRenew but is a separate stream.
     */
    fun getRenew(
        number: String,
        ntype: String

    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _renew.value = Resource.loading(null)
                val response =
                    repository.getRenew(number, ntype)
                if (response.isSuccessful) {

                    _renew.postValue(Resource.success(response.body()))

                } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {

                    _renew.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Same generic message as every other failure path, so the UI cannot tell an
                // exception from an HTTP error.
                _renew.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            // Posted without a prior loading state, matching the offline branch of every other
            // action.
            _renew.postValue(
                Resource.error(
                    "The internet connection appears to be offline",
                    null
                )
            )
        }
    }

}
