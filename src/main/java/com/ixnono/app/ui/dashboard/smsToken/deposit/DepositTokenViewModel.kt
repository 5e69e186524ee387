/*
 * Fetches deposit details from SmsTokenRepository and exposes them as a LiveData of Resource
 * states for the deposit screen. Each call checks connectivity, emits loading, then posts success
 * with the body or a generic error.
 */
package com.ixnono.app.ui.dashboard.smsToken.deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.SmsTokenRepository
import com.ixnono.app.data.responses.tokenDeposit.DepositTokenResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DepositTokenViewModel @Inject constructor(
    private val repository: SmsTokenRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Only this class writes the mutable holder; observers see it through the read-only
     * depositTokenResponse.
     */
    private val _depositTokenResponse = MutableLiveData<Resource<DepositTokenResponse>>()
    val depositTokenResponse: LiveData<Resource<DepositTokenResponse>>
        get() = _depositTokenResponse


    fun getBuySmsTokenPriceListing(): Job {
        return viewModelScope.launch {
            // When offline, no loading state is emitted and the repository is not called; this
            // error is the only value posted.
            if (!networkHelper.isNetworkConnected()) {
                _depositTokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
                return@launch
            }
            try {
                // setValue is allowed here because viewModelScope runs on the main thread, so
                // loading is emitted synchronously before the suspend call.
                _depositTokenResponse.setValue(Resource.loading(null))
                val response = repository.getDepositSmsTokenListing()
                if (response.isSuccessful){
                    // The body may be null even on success; the activity's data?.let then skips
                    // it.
                    _depositTokenResponse.postValue(Resource.success(response.body()))
                }else{
                    // 401 (unauthorised) gets no error posted here
                    if (response.code() != Constants.SESSION_EXPIRE_CODE){
                        _depositTokenResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e:Exception){
                // Any exception from the repository call becomes the same generic error as a
                // failed response.
                _depositTokenResponse.postValue(Resource.error("Something went wrong",null))
            }
        }
    }
}
