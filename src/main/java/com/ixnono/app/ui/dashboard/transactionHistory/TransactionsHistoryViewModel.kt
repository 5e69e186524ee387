/*
 * Loads one page of transaction history through the repository and sends each stage to
 * transactionsHistoryResponse as a Resource. The stages are error when offline, then loading, then
 * success or error. Screens observe the LiveData getter, while only this class writes to the
 * private MutableLiveData.
 */
package com.ixnono.app.ui.dashboard.transactionHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.MyNumbersRepository
import com.ixnono.app.data.responses.transactionHistory.TransactionHistoryResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransactionsHistoryViewModel @Inject constructor(
    private val repository: MyNumbersRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _transactionsHistoryResponse =
        MutableLiveData<Resource<TransactionHistoryResponse>>()
    val transactionsHistoryResponse: LiveData<Resource<TransactionHistoryResponse>>
        get() = _transactionsHistoryResponse

    /**
     * The page number and page size are passed to the repository as given. The returned Job lets
     * the caller cancel or wait for the load.
     */
    fun getTransactionsHistoryListing(pageNo: String, pageSize: String): Job =

        viewModelScope.launch {

        // Connectivity is checked first, so no request is made when offline.
        if (!networkHelper.isNetworkConnected()) {
            _transactionsHistoryResponse.postValue(
                Resource.error("The internet connection appears to be offline", null)
            )
        } else {
            try {
                // Loading is set directly rather than posted, so it is published before the
                // request starts. Later results are posted and arrive after it.
                _transactionsHistoryResponse.value = Resource.loading(null)

                val response = repository.getTransactionHistoryListing(
                    pageNo,
                    pageSize
                )

                if (response.isSuccessful) {
                    // The body may be null. It is passed on unchanged inside the success Resource.
                    _transactionsHistoryResponse.postValue(Resource.success(response.body()))
                }
                else if (response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _transactionsHistoryResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (exception: Exception) {
                // Any exception thrown by the request is reported with the same generic message as
                // a failed response.
                _transactionsHistoryResponse.postValue(Resource.error("Something went wrong", null))
            }
        }

    }

}
