/*
 * Runs four account-balance network calls (transfer to another account, deposit history, current
 * balance, call-forwarding transfer) and exposes each result as observable state. Each call
 * launches a coroutine in viewModelScope and follows the same path: check connectivity, mark
 * loading, call the repository, then post success or a generic error. The four flows share no
 * state, and each writes only to its own MutableLiveData pair. A session-expire status code
 * deliberately posts nothing after loading.
 */
package com.ixnono.app.ui.dashboard.accountBalanceHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.ixnono.app.data.repository.ProfileRepository
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.deposiitHistory.DepositHistoryResponse
import com.ixnono.app.data.responses.forwardBalance.CallForwardingBalanceResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository and network helper arrive through constructor injection, so the object graph must
 * be able to supply both.
 */
class AccountBalanceViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val networkHelper: NetworkHelper
) :
    ViewModel() {

    //transfer balance to another account
    private val _transferBalanceResponse = MutableLiveData<Resource<CommonResponse>>()
    /**
     * Observers read results through this read-only view, while only this class writes to the
     * backing MutableLiveData.
     */
    val transferBalanceResponse: LiveData<Resource<CommonResponse>>
        get() = _transferBalanceResponse

    /**
     * Returns the launched Job, so a caller can cancel the transfer; the JSON body goes to the
     * repository unchanged.
     */
    fun transferBalanceToAnotherAccount(jsonObject: JsonObject) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            // When offline, the error is posted straight away with no loading state and no request
            // sent.
            _transferBalanceResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            // Setting value is synchronous and needs the main thread, which viewModelScope's
            // default dispatcher gives; results posted later with postValue arrive after it, so
            // observers see loading first.
            _transferBalanceResponse.value = Resource.loading(null)
            val response = repository.transferBalanceAnotherAccount(jsonObject)
            if (response.isSuccessful) {
                // Success is judged only by isSuccessful, so the Resource may still carry a null
                // body.
                _transferBalanceResponse.postValue(Resource.success(response.body()))
            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                // A failed status other than the session-expire code becomes a generic error; the
                // session-expire code posts nothing, so the value stays at loading.
                _transferBalanceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            // Any exception thrown by the request or by reading the response is turned into the
            // same generic error.
            _transferBalanceResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    //deposit history
    private val _depositHistoryResponse = MutableLiveData<Resource<DepositHistoryResponse>>()
    val depositHistoryResponse: LiveData<Resource<DepositHistoryResponse>>
        get() = _depositHistoryResponse

    /**
     * Page and page size are passed to the repository as strings, exactly as given.
     */
    fun getDepositHistory(page: String, pageSize: String) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _depositHistoryResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _depositHistoryResponse.value = Resource.loading(null)
            val response = repository.getDepositHistory(page, pageSize)
            if (response.isSuccessful) {
                _depositHistoryResponse.postValue(Resource.success(response.body()))
            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                _depositHistoryResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            // The stack trace is printed only in this flow and the balance flow before the error
            // is posted.
            e.printStackTrace()
            _depositHistoryResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    //user current balance
    private val _userAccountBalanceResponse = MutableLiveData<Resource<CommonResponse>>()
    val userAccountBalanceResponse: LiveData<Resource<CommonResponse>>
        get() = _userAccountBalanceResponse

    /**
     * Takes no input, so repeated calls simply fetch the balance again and overwrite the last
     * result.
     */
    fun getAccountBalance() = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _userAccountBalanceResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _userAccountBalanceResponse.value = Resource.loading(null)
            val response = repository.getUserAccountBalance()
            if (response.isSuccessful) {
                _userAccountBalanceResponse.postValue(Resource.success(response.body()))
            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                _userAccountBalanceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            _userAccountBalanceResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    //transfer call forwarding balance
    private val _callForwardingBalanceResponse = MutableLiveData<Resource<CallForwardingBalanceResponse>>()
    val callForwardingBalanceResponse: LiveData<Resource<CallForwardingBalanceResponse>>
        get() = _callForwardingBalanceResponse

    /**
     * Same flow as the other transfer, but its success carries a CallForwardingBalanceResponse.
     */
    fun transferCallForwardingBalance(jsonObject: JsonObject) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _callForwardingBalanceResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _callForwardingBalanceResponse.value = Resource.loading(null)
            val response = repository.transferCallForwardingBalance(jsonObject)
            if (response.isSuccessful) {
                _callForwardingBalanceResponse.postValue(Resource.success(response.body()))
            } else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                _callForwardingBalanceResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (e: Exception) {
            _callForwardingBalanceResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
