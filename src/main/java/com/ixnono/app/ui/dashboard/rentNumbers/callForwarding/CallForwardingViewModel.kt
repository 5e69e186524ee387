/*
 * Loads a user's call-forwarding numbers, checks the forwarding rate for a phone number and saves
 * a forwarding destination, exposing each result as its own LiveData of Resource. Every operation
 * takes the same path: a connectivity check through NetworkHelper, then a loading state, then a
 * repository call whose isSuccessful flag picks success or error. The three streams share no
 * state, so calls may overlap, and each result replaces only the previous value of its own stream.
 * Each method returns its Job so a caller can cancel or await it.
 */
package com.ixnono.app.ui.dashboard.rentNumbers.callForwarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnono.app.data.repository.MyNumbersRepository
import com.ixnono.app.data.responses.callForwarding.CallFowardingNumberResponse
import com.ixnono.app.data.responses.callForwarding.CheckRateResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallForwardingViewModel @Inject constructor(
    private val repository: MyNumbersRepository,
    private val networkHelper: NetworkHelper
): ViewModel() {

    private val _myNumberResponse = MutableLiveData<Resource<CallFowardingNumberResponse>>()
    val myNumberResponse: LiveData<Resource<CallFowardingNumberResponse>> get() = _myNumberResponse


    private val _checkRateResponse = MutableLiveData<Resource<CheckRateResponse>>()
    val checkRateResponse: LiveData<Resource<CheckRateResponse>> get() = _checkRateResponse

    private val _callForwardingResponse = MutableLiveData<Resource<CallFowardingNumberResponse>>()
    val callForwardingResponse: LiveData<Resource<CallFowardingNumberResponse>> get() = _callForwardingResponse



    fun getCallForwardingNumber(userKey: String): Job = viewModelScope.launch {
        // When offline, the error is posted with no loading state before it, and the repository is
        // never called.
        if (!networkHelper.isNetworkConnected()) {
            _myNumberResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            // setValue works here because viewModelScope runs on the main thread, so loading
            // reaches observers at once. Later results use postValue and arrive on a following
            // main-thread pass.
            _myNumberResponse.value = Resource.loading(null)
            val response = repository.getCallForwardingRentedNumber(userKey)
            if (response.isSuccessful){
                // body() may still be null on a successful response, and it is wrapped unchanged.
                _myNumberResponse.postValue(Resource.success(response.body()))
            }else{
                _myNumberResponse.postValue(Resource.error("Something went wrong", null))
            }
        }catch (e: Exception){
            // Thrown exceptions and HTTP failures both end as the same generic message, so
            // observers cannot tell them apart.
            _myNumberResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    /**
     * url is passed through untouched, so the caller chooses the endpoint.
     */
    fun getCallForwardingRate(url: String, phoneNumber: String, profileKey: String): Job =
        viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _checkRateResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _checkRateResponse.value = Resource.loading(null)
            val response = repository.getCallForwardingRate(url, phoneNumber, profileKey)
            if (response.isSuccessful){
                _checkRateResponse.postValue(Resource.success(response.body()))
            }else{
                _checkRateResponse.postValue(Resource.error("Something went wrong", null))
            }
        }catch (e: Exception){
            _checkRateResponse.postValue(Resource.error("Something went wrong", null))
        }
    }

    fun saveCallForwardingDetail(
        url: String, rentedNumber: String, destinationNo: String, forwardKey: String, profileKey: String
    ): Job = viewModelScope.launch {
        if (!networkHelper.isNetworkConnected()) {
            _callForwardingResponse.postValue(Resource.error("The internet connection appears to be offline", null))
            return@launch
        }
        try {
            _callForwardingResponse.value = Resource.loading(null)
            // The save result reuses the number-list response type but lands in its own LiveData,
            // leaving myNumberResponse intact.
            val response = repository.saveCallForwardingDetail(
                url, rentedNumber, destinationNo, forwardKey, profileKey
            )
            if (response.isSuccessful){
                _callForwardingResponse.postValue(Resource.success(response.body()))
            }else{
                _callForwardingResponse.postValue(Resource.error("Something went wrong", null))
            }
        }catch (e: Exception){
            _callForwardingResponse.postValue(Resource.error("Something went wrong", null))
        }
    }
}
