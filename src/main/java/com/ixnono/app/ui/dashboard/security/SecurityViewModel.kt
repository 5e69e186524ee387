/*
 * Runs the account-security network calls and exposes each outcome as LiveData of Resource:
 * closing an account, confirming removal with an OTP, and fetching, enabling, updating, removing
 * and login-verifying two-factor authentication. Each public method launches one coroutine in
 * viewModelScope and checks connectivity through NetworkHelper. It then marks its own LiveData as
 * loading, awaits one repository call and publishes either success or a fixed error message.
 * Account calls go to SecurityRepository and 2FA calls go to TwoFaAuthenticationRepositery. The
 * methods share no state beyond their own LiveData pairs, so the shown code places no order on the
 * calls.
 */
package com.ixnono.app.ui.dashboard.security

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnono.app.data.repository.SecurityRepository
import com.ixnono.app.data.repository.TwoFaAuthenticationRepositery
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.closeAccount.CloseAccountResponse
import com.ixnono.app.data.responses.login.LoginResponse
import com.ixnono.app.data.responses.setUp2FA.getUsers2FAResponse
import com.ixnono.app.data.responses.setUp2FA.setUp2FAResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.launch

class SecurityViewModel @Inject constructor(
    private val repository: SecurityRepository,
    private val TwoFArepository: TwoFaAuthenticationRepositery,
    private val networkHelper: NetworkHelper,
): ViewModel() {

    /**
     * Each operation has a private MutableLiveData written only inside this class and a read-only
     * LiveData getter for observers, so the UI cannot push values back; this pair carries the
     * closeAccount result.
     */
    private val _closeAccountResponse = MutableLiveData<Resource<CloseAccountResponse>>()
    val closeAccountResponse: LiveData<Resource<CloseAccountResponse>>
        get() = _closeAccountResponse

    /**
     * Kept apart from closeAccountResponse, so an observer of one never receives the other's
     * result even though both carry CloseAccountResponse.
     */
    private val _accountRemovalConfirmation = MutableLiveData<Resource<CloseAccountResponse>>()
    val accountRemovalConfirmation: LiveData<Resource<CloseAccountResponse>>
        get() = _accountRemovalConfirmation

    private val _get2FASetUpResponse = MutableLiveData<Resource<setUp2FAResponse>>()
    val get2FASetUpResponse: LiveData<Resource<setUp2FAResponse>>
        get() = _get2FASetUpResponse

    private val _getEnable2FAResponse = MutableLiveData<Resource<CommonResponse>>()
    val getEnable2FAResponse: LiveData<Resource<CommonResponse>>
        get() = _getEnable2FAResponse

    private val _getUsers2FAResponse = MutableLiveData<Resource<getUsers2FAResponse>>()
    val getUsers2FAResponse: LiveData<Resource<getUsers2FAResponse>>
        get() = _getUsers2FAResponse

    private val _update2FAResponse = MutableLiveData<Resource<CommonResponse>>()
    val update2FAResponse: LiveData<Resource<CommonResponse>>
        get() = _update2FAResponse

    private val _remove2FAResponse = MutableLiveData<Resource<CommonResponse>>()
    val remove2FAResponse: LiveData<Resource<CommonResponse>>
        get() = _remove2FAResponse

    /**
     * Typed as LoginResponse rather than CommonResponse, so a successful verification hands
     * observers login data instead of a plain status reply.
     */
    private val _userLoginVerify2FAResponse = MutableLiveData<Resource<LoginResponse>>()
    val userLoginVerify2FAResponse: LiveData<Resource<LoginResponse>>
        get() = _userLoginVerify2FAResponse

    /**
     * Returns the launched Job, so a caller may cancel or join it; if called twice while a request
     * is in flight, both coroutines write the same LiveData and whichever posts last is what
     * observers keep.
     */
    fun userLoginVerify2FA(jsonObject: JsonObject) =
        viewModelScope.launch {
            // When offline, no loading state is emitted; observers go straight to the error
            // resource posted in the else branch.
            if (networkHelper.isNetworkConnected()) {
                try {
                    // Assigned with value rather than postValue because viewModelScope runs on the
                    // main thread, so loading is delivered at once, before the suspending
                    // repository call, and the later posted result always follows it.
                    _userLoginVerify2FAResponse.value = Resource.loading(null)
                    // Suspends until the repository returns; any Exception thrown here, such as an
                    // I/O failure, skips the status handling and lands in the catch block.
                    val response = TwoFArepository.userLoginVerify2FA(jsonObject)
                    // A successful reply, for example status 200, posts Resource.success with
                    // whatever body() returns, including null, so observers must cope with missing
                    // data.
                    if (response.isSuccessful) {
                        _userLoginVerify2FAResponse.postValue(Resource.success(response.body()))
                    } else {
                        // Non-success replies are split by status code; any code other than
                        // Constants.SESSION_EXPIRE_CODE, for example 500, posts the generic
                        // "Something went wrong" error with no data.
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _userLoginVerify2FAResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    // The exception text goes only to the debug log; the UI receives the generic
                    // message below.
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    // Posts the same generic error as a failed status, so observers cannot tell a
                    // thrown exception from an error reply.
                    _userLoginVerify2FAResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _userLoginVerify2FAResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Same flow as userLoginVerify2FA but against TwoFArepository.remove2FA; the JsonObject is
     * handed over as given, so the caller builds the request body.
     */
    fun remove2FA(jsonObject: JsonObject) =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _remove2FAResponse.value = Resource.loading(null)
                    val response = TwoFArepository.remove2FA(jsonObject)
                    if (response.isSuccessful) {
                        // The parsed CommonResponse becomes the data of the success resource on
                        // remove2FAResponse.
                        _remove2FAResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _remove2FAResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _remove2FAResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _remove2FAResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Same pattern once more, ending in update2FAResponse; the caller supplies the request body as
     * a JsonObject.
     */
    fun update2FA(jsonObject: JsonObject) =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _update2FAResponse.value = Resource.loading(null)
                    val response = TwoFArepository.update2FA(jsonObject)
                    if (response.isSuccessful) {
                        _update2FAResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _update2FAResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _update2FAResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _update2FAResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Takes no argument and sends no body; the repository reply feeds getUsers2FAResponse through
     * the same loading, success and error steps.
     */
    fun getUsers2FA() =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _getUsers2FAResponse.value = Resource.loading(null)
                    val response = TwoFArepository.getUsers2FA()
                    if (response.isSuccessful) {
                        _getUsers2FAResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _getUsers2FAResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _getUsers2FAResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _getUsers2FAResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Calls TwoFArepository.get2FASetUp and publishes a setUp2FAResponse on get2FASetUpResponse,
     * following the same connectivity check and error mapping.
     */
    fun get2FASetUpDetails() =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _get2FASetUpResponse.value = Resource.loading(null)
                    val response = TwoFArepository.get2FASetUp()
                    if (response.isSuccessful) {
                        _get2FASetUpResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _get2FASetUpResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _get2FASetUpResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _get2FASetUpResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Publishes to the backing field of getEnable2FAResponse; the request body comes from the
     * caller unchanged.
     */
    fun enable2FA(jsonObject: JsonObject) =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _getEnable2FAResponse.value = Resource.loading(null)
                    val response = TwoFArepository.enable2FA(jsonObject)
                    if (response.isSuccessful) {
                        _getEnable2FAResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _getEnable2FAResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _getEnable2FAResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _getEnable2FAResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * Worked trace: offline, observers see only the offline error; online with a 200 reply, they
     * see loading, then success carrying the CloseAccountResponse body; online with a 500 reply,
     * they see loading, then "Something went wrong".
     */
    fun getAccountClose() =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _closeAccountResponse.value = Resource.loading(null)
                    // Uses SecurityRepository rather than the 2FA repository, and sends no
                    // arguments.
                    val response = repository.closeAccount()
                    if (response.isSuccessful) {
                        _closeAccountResponse.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _closeAccountResponse.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Log.d("##ACCOUNTCLOSE", "getAccountClose: ${ex.message}")
                    _closeAccountResponse.postValue(Resource.error("Something went wrong", null))
                }
            } else _closeAccountResponse.postValue(Resource.error("The internet connection appears to be offline", null))
        }

    /**
     * The otp string is forwarded with no checks here, so an empty or malformed value still
     * reaches the repository and is judged by the server reply.
     */
    fun getAccountRemovalConfirmation(otp: String) =
        viewModelScope.launch {
            if (networkHelper.isNetworkConnected()) {
                try {
                    _accountRemovalConfirmation.value = Resource.loading(null)
                    // Result lands in accountRemovalConfirmation, never in closeAccountResponse,
                    // so the screen must observe both to follow the two calls.
                    val response = repository.accountRemovalConfirmation(otp)
                    if (response.isSuccessful) {
                        _accountRemovalConfirmation.postValue(Resource.success(response.body()))
                    } else {
                        when (response.code()) {
                            Constants.SESSION_EXPIRE_CODE -> {

                            }
                            else -> {
                                _accountRemovalConfirmation.postValue(Resource.error("Something went wrong", null))
                            }
                        }
                    }

                } catch (ex: Exception) {
                    // Unlike the other methods, this catch writes no log line, so a thrown
                    // exception here shows only as the generic error.
                    _accountRemovalConfirmation.postValue(Resource.error("Something went wrong", null))
                }
            } else _accountRemovalConfirmation.postValue(Resource.error("The internet connection appears to be offline", null))
        }
}
