/*
 * Loads one page of SMS token history and publishes the outcome as a Resource through LiveData: an
 * offline error, or loading followed by success or a generic error. Each call launches in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.ixnono.app.ui.dashboard.smsToken.tokenHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenHistroy.TokenHistoryResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import kotlinx.coroutines.launch
import javax.inject.Inject

class TokenHistoryViewModel @Inject constructor(
    private val repository: SmsTokenRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _tokenHistoryResponse = MutableLiveData<Resource<TokenHistoryResponse>>()
    val tokeHistoryResponse: LiveData<Resource<TokenHistoryResponse>>
        get() = _tokenHistoryResponse


    fun getTransactionsHistoryListing(pageNo: String, pageSize: String) = viewModelScope.launch {
        // Checked first, so an offline call never shows loading or reaches the repository.
        if (!networkHelper.isNetworkConnected()) {
            _tokenHistoryResponse.postValue(Resource.error("The internet connection appears to be offline",null))
        }
        else
        {
            try {
                // Set synchronously, so loading reaches observers before any result posted later.
                _tokenHistoryResponse.value = Resource.loading(null)

                val apiResponse =repository.getSmsTokenListing(pageNo,pageSize)
                if (apiResponse.isSuccessful){
                    _tokenHistoryResponse.postValue(Resource.success(apiResponse.body()))
                }else{
                    // A session-expired code posts nothing, so loading stays the last value.
                    if (apiResponse.code()==Constants.SESSION_EXPIRE_CODE)
                    {
                    }else{
                        _tokenHistoryResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e:Exception){
                // Exceptions map to the same generic error as a failed status.
                _tokenHistoryResponse.postValue(Resource.error("Something went wrong",null))
            }
        }
    }
}
