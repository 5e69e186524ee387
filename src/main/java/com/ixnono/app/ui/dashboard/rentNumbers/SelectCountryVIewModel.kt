/*
 * Loads one of four country lists for renting numbers (SMS, premium SMS, voice, premium voice) and
 * publishes the outcome through a single LiveData that the screen observes. Each public method
 * launches a coroutine in viewModelScope and checks connectivity through NetworkHelper. It then
 * marks the stream as loading, calls the matching repository method and maps the HTTP response to
 * a success or error Resource. All four methods write to the same holder, so observers see
 * whichever call posted last. The class keeps no other state and needs no call order.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.RentNumberRepositery
import com.ixnono.app.data.responses.countries.CountryResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import com.ixnono.app.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectCountryVIewModel @Inject constructor(
    private val repository: RentNumberRepositery,
    private val networkHelper: NetworkHelper,
) : ViewModel() {

    /**
     * Backing mutable holder, written only inside this class and exposed read-only below, so the
     * UI cannot push its own states.
     */
    private val _countryListResponse = MutableLiveData<Resource<CountryResponse>>()

    val countryListResponse: LiveData<Resource<CountryResponse>>
        get() = _countryListResponse

    /**
     * Fetches the SMS country list and returns the launched Job, so a caller can cancel or join
     * it. The result itself arrives only through countryListResponse.
     */
    fun getSMSCountryListAPI(
        apiKey: String
    ) = viewModelScope.launch {
        // When offline, no request is made and no loading state is emitted; the else branch posts
        // the offline error directly.
        if (networkHelper.isNetworkConnected()) {
            // setValue works here because viewModelScope runs on the main thread, so observers get
            // the loading state at once, before the request starts. The later results use
            // postValue and are delivered on a later main-thread pass.
            _countryListResponse.setValue(Resource.loading(null))
            try {
                val response = repository.getSMSCountries(
                    apiKey = apiKey
                )
                if (response.isSuccessful) {
                    // body() can be null even on a successful response, so observers may receive a
                    // success Resource carrying null data.
                    _countryListResponse.postValue(Resource.success(response.body()))
                } else {
                    // A session-expired status ends the coroutine without posting anything, so
                    // observers keep the loading value set above. Any other unsuccessful code
                    // becomes a generic error.
                    if (response.code() == Constants.SESSION_EXPIRE_CODE)
                        return@launch
                    else _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the repository call are logged and reported with the same
                // generic message as an HTTP failure, so observers cannot tell the two apart.
                e.printStackTrace()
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
     * Same flow as getSMSCountryListAPI but for premium SMS countries, writing into the same
     * LiveData.
     */
    fun getPremiumSMSCountryListAPI(
        apiKey: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _countryListResponse.setValue(Resource.loading(null))
            try {
                val response = repository.getPremiumSMSCountries(
                    apiKey = apiKey
                )
                if (response.isSuccessful) {
                    _countryListResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() == Constants.SESSION_EXPIRE_CODE)
                        return@launch
                    else _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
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
     * Same flow for voice countries. Because the LiveData is shared, calling this while another
     * list request is in flight lets whichever finishes last overwrite the other's result.
     */
    fun getVoiceCountryListAPI(
        apiKey: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _countryListResponse.setValue(Resource.loading(null))
            try {
                val response = repository.getVoiceCountries(
                    apiKey = apiKey
                )
                if (response.isSuccessful) {
                    _countryListResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() == Constants.SESSION_EXPIRE_CODE)
                        return@launch
                    else _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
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
     * Same flow for premium voice countries, including the silent return on the session-expired
     * code.
     */
    fun getPremiumVoiceCountryListAPI(
        apiKey: String
    ) = viewModelScope.launch {
        if (networkHelper.isNetworkConnected()) {
            _countryListResponse.setValue(Resource.loading(null))
            try {
                val response = repository.getPremiumVoiceCountries(
                    apiKey = apiKey
                )
                if (response.isSuccessful) {
                    _countryListResponse.postValue(Resource.success(response.body()))
                } else {
                    if (response.code() == Constants.SESSION_EXPIRE_CODE)
                        return@launch
                    else _countryListResponse.postValue(
                        Resource.error(
                            "Something went wrong",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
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
}
