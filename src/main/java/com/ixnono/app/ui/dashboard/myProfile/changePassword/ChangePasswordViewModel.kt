/*
 * Sends a change-password request through ProfileRepository and publishes its progress and outcome
 * as Resource states in one LiveData the screen observes. The possible outcomes are an offline
 * error, or a loading state followed by success or a generic error.
 */
package com.ixnono.app.ui.dashboard.myProfile.changePassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.ProfileRepository
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePasswordViewModel @Inject constructor(
    private val repository: ProfileRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _changePasswordResponse = MutableLiveData<Resource<CommonResponse>>()
    val changePasswordResponse: LiveData<Resource<CommonResponse>> get() = _changePasswordResponse

    /**
     * Each call launches a new coroutine in viewModelScope and returns its Job. Overlapping calls
     * all write to the same LiveData, so observers end up with whichever result is posted last.
     */
    fun changePassword(jsonObject: JsonObject) = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _changePasswordResponse.postValue(Resource.error("The internet connection appears to be offline",null))
            return@launch
        }
        // Set directly rather than posted, so loading reaches observers at once on the main thread
        // before the request starts.
        _changePasswordResponse.value = Resource.loading(null)
        try {
            val response = repository.changePassword(jsonObject)
            if (response.isSuccessful) {
                // A successful response can still carry a null body, which is passed through as
                // the success data.
                _changePasswordResponse.postValue(Resource.success(response.body()))
            } else {
                _changePasswordResponse.postValue(Resource.error("Something went wrong", null))
            }
        } catch (exception: Exception) {
            _changePasswordResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
