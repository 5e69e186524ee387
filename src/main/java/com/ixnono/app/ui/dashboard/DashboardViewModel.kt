/*
 * Runs profile, dashboard, token-refresh, referral and calling-access requests in viewModelScope
 * and exposes each result as LiveData of Resource. Each request method checks connectivity and
 * then calls a repository. A successful response is posted as success with its body, and any other
 * response or exception is posted as an error with a fixed message. A non-successful response
 * whose code equals Constants.SESSION_EXPIRE_CODE posts nothing, so that LiveData stays at
 * whatever it last held, usually loading. Some LiveData are shared by two methods, so observers
 * cannot tell which call produced a value.
 */
package com.ixnono.app.ui.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.AuthRepository
import com.ixnono.app.data.repository.ProfileRepository
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.data.responses.dashboard.DashboardResponse
import com.ixnono.app.data.responses.login.LoginResponse
import com.ixnono.app.data.responses.profile.ProfileResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The AuthRepository is used only by the two profile-detail loaders, and every other request goes
 * through profileRepository. networkHelper is checked before each request so that an offline
 * device gets an error instead of a request.
 */
class DashboardViewModel @Inject constructor(
        private val repository: AuthRepository,
        private val profileRepository: ProfileRepository,
        private val networkHelper: NetworkHelper
) : ViewModel() {
    /**
     * Written by both getProfileDetail and getProfileDetailUsingAPiKey. When both run, the value
     * posted last is the one observers keep.
     */
    private val _profileResponse = MutableLiveData<Resource<ProfileResponse>>()
    val profileResponse: LiveData<Resource<ProfileResponse>>
        get() = _profileResponse

    /**
     * Shared by updateProfile and updateProfilePicture, so a success here may come from either the
     * JSON update or the picture upload.
     */
    private val _updateProfileResponse = MutableLiveData<Resource<ProfileResponse>>()
    val updateProfileResponse: LiveData<Resource<ProfileResponse>>
        get() = _updateProfileResponse

    private val _dashboardResponse = MutableLiveData<Resource<DashboardResponse>>()
    val dashboardResponse: LiveData<Resource<DashboardResponse>>
        get() = _dashboardResponse

    /**
     * Holds the result of getLoginRefreshUpdatedToken. A session-expire response leaves it at
     * loading, because that branch only logs.
     */
    private val _loginRefreshTokenResponse = MutableLiveData<Resource<LoginResponse>>()
    val loginRefreshTokenResponse: LiveData<Resource<LoginResponse>>
        get() = _loginRefreshTokenResponse

    /**
     * Besides referFriend results, this can hold null after reset, so observers must accept a null
     * value.
     */
    private val _referFriendResponse = MutableLiveData<Resource<CommonResponse>>()
    val referFriendResponse: LiveData<Resource<CommonResponse>>
        get() = _referFriendResponse

    private val _checkCallingAccessResponse = MutableLiveData<Resource<CommonResponseString>>()
    val checkCallingAccessResponse: LiveData<Resource<CommonResponseString>>
        get() = _checkCallingAccessResponse

    /**
     * The token is prefixed before sending, so "abc" goes out as "Bearer abc". Loading is set
     * before the connectivity check, so an offline device sees loading and then the offline error.
     * The returned Job lets callers cancel the request.
     */
    fun getProfileDetail(bearerToken:String) = viewModelScope.launch {
        // This uses value rather than postValue, so loading is visible at once. That works because
        // viewModelScope runs on the main thread.
        _profileResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = repository.getProfileDetail("Bearer $bearerToken")
                if (response.isSuccessful) {
                    // Retrofit's body() can be null even on a successful code, so success may
                    // carry null data.
                    _profileResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        // A session-expire code deliberately posts nothing, so observers keep
                        // seeing the loading state set above.
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _profileResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                // Any exception thrown by the repository call, such as an I/O failure, is reduced
                // to the same generic error, and its message is dropped.
                _profileResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _profileResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
    /**
     * Same flow as getProfileDetail, but the key is passed to the repository unchanged with no
     * "Bearer " prefix. The result lands in the same _profileResponse.
     */
    fun getProfileDetailUsingAPiKey(apiKey:String) = viewModelScope.launch {
        _profileResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = repository.getProfileDetailUsingKey(apiKey)
                if (response.isSuccessful) {
                    _profileResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _profileResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                _profileResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _profileResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }

    /**
     * Takes no credentials of its own and emits loading before checking connectivity, like the
     * profile loaders.
     */
    fun getDashboardDetail() = viewModelScope.launch {
        _dashboardResponse.value = Resource.loading(null)
        if (networkHelper.isNetworkConnected()) {
            try {
                val response = profileRepository.getDashboardDetail()
                if (response.isSuccessful) {
                    _dashboardResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _dashboardResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                // Only this path and the picture upload print the stack trace. Other methods
                // discard the exception.
                e.printStackTrace()
                _dashboardResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _dashboardResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }

    /**
     * Unlike the profile loaders, loading is set only after connectivity is confirmed, so an
     * offline call emits the offline error without a loading state first.
     */
    fun updateProfile(jsonObject: JsonObject) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _updateProfileResponse.value = Resource.loading(null)
            try {
                val response = profileRepository.updateProfile(jsonObject)
                if (response.isSuccessful) {
                    _updateProfileResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _updateProfileResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                _updateProfileResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _updateProfileResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
    /**
     * Clears the referral result synchronously with value, so this must be called on the main
     * thread. It stops an observer re-attaching later from receiving a stale success or error.
     */
    fun reset(){
        _referFriendResponse.value =null
    }

    /**
     * The repository returns a Retrofit Call that is enqueued rather than executed in the
     * coroutine. The launched Job therefore finishes as soon as the request is queued, and
     * cancelling it does not cancel the upload.
     */
    fun updateProfilePicture(image: MultipartBody.Part) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _updateProfileResponse.value = Resource.loading(null)
            // This try covers only obtaining and enqueueing the call. Failures during the request
            // arrive through onFailure instead.
            try {
                val call = profileRepository.updateProfilePicture(image)
                call.enqueue(object : Callback<ProfileResponse> {
                    // Receives transport-level failures such as no response or a timeout, which
                    // produce no HTTP code to check.
                    override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                        _updateProfileResponse.postValue(Resource.error("Something went wrong", null))
                    }

                    // Callbacks may run off the coroutine, and postValue is safe from any thread,
                    // so it is used for every result here.
                    override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                        if (response.isSuccessful) {
                            _updateProfileResponse.postValue(Resource.success(response.body()))
                        }else if(response.code() != Constants.SESSION_EXPIRE_CODE) {
                            // Same session rule as the other methods: a session-expire code posts
                            // nothing and leaves the loading state in place.
                            _updateProfileResponse.postValue(Resource.error("Something went wrong", null))
                        }
                    }
                })

            }catch (e:Exception){
                e.printStackTrace()
                _updateProfileResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _updateProfileResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
    /**
     * Both tokens are passed to the repository as given, with no prefix added. Loading is set only
     * after the connectivity check.
     */
    fun getLoginRefreshUpdatedToken(token:String, refreshToken:String) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _loginRefreshTokenResponse.value = Resource.loading(null)
            try {
                val response = profileRepository.refreshLoginToken(token, refreshToken)
                if (response.isSuccessful) {
                    _loginRefreshTokenResponse.postValue(Resource.success(response.body()))
                }else if(response.code() != Constants.SESSION_EXPIRE_CODE) {
                    _loginRefreshTokenResponse.postValue(Resource.error("Something went wrong", null))
                }
                else{
                    // In the session-expire branch the code is only logged, and no value is posted
                    // to observers.
                    Log.d("##ACCOUNTCLOSE2","getAccountClose: "+response.code())
                }
            }catch (e:Exception){
                // The exception message is logged before being replaced by the generic error.
                Log.d("##ACCOUNTCLOSE3","getAccountClose: "+e.message)
                _loginRefreshTokenResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _loginRefreshTokenResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
    /**
     * Posts into _referFriendResponse, which reset can clear between referrals so each attempt
     * starts from null.
     */
    fun referFriend(jsonObject: JsonObject) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _referFriendResponse.value = Resource.loading(null)
            try {
                val response = profileRepository.referFriend(jsonObject)
                if (response.isSuccessful) {
                    _referFriendResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _referFriendResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                _referFriendResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _referFriendResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }
    /**
     * The url is forwarded to the repository as is. Loading is set inside the try, after the
     * connectivity check.
     */
    fun checkCallingAccessAvailableOrNot(url:String) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            try {
                _checkCallingAccessResponse.value = Resource.loading(null)
                // Any exception here, including one caused by a malformed url, becomes the generic
                // error posted in the catch.
                val response = profileRepository.checkCallingAccess(url)
                if (response.isSuccessful) {
                    _checkCallingAccessResponse.postValue(Resource.success(response.body()))
                }else {
                    when (response.code()) {
                        Constants.SESSION_EXPIRE_CODE -> { }
                        else -> _checkCallingAccessResponse.postValue(Resource.error("Something went wrong", null))
                    }
                }
            }catch (e:Exception){
                _checkCallingAccessResponse.postValue(Resource.error("Something went wrong", null))
            }
        } else {
            _checkCallingAccessResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }
    }


}
