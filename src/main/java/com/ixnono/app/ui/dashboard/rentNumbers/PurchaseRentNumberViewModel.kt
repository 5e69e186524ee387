/*
 * Runs the network calls for the rent-number purchase screen and reports each one's state through
 * three LiveData streams: one for the service list, one for its paged version, and one shared by
 * all three purchase calls. Each method checks connectivity, then sets a loading state at once,
 * calls the repository, and posts a success or error Resource. The UI triggers a call and observes
 * the matching stream. Because the purchase calls share one stream, an observer sees only the
 * latest outcome and cannot tell which purchase produced it.
 */
package com.ixnono.app.ui.dashboard.rentNumbers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnono.app.data.repository.RentNumberRepositery
import com.ixnono.app.data.responses.myNumbers.PurchaseSMSNumberResponse
import com.ixnono.app.data.responses.serviceList.ServiceListResponse
import com.ixnono.app.network.NetworkHelper
import com.ixnono.app.network.Resource

import com.ixnono.app.utils.Constants
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both dependencies are injected. The view model keeps no state besides the LiveData holders
 * below.
 */
class PurchaseRentNumberViewModel @Inject constructor(
    private val repository: RentNumberRepositery,
    private val networkHelper: NetworkHelper
) : ViewModel() {
    /**
     * The mutable holders stay private, and each read-only getter exposes the same object, so only
     * this class can publish states.
     */
    private val _serviceListResponse = MutableLiveData<Resource<ServiceListResponse>>()
    val serviceListResponse: LiveData<Resource<ServiceListResponse>> get() = _serviceListResponse

    /**
     * Kept apart from the full list so that a page load does not replace the first list's state
     * for its observers.
     */
    private val _serviceListPaginationResponse = MutableLiveData<Resource<ServiceListResponse>>()
    val serviceListPaginationResponse: LiveData<Resource<ServiceListResponse>> get() = _serviceListPaginationResponse

    /**
     * Written by the three rent methods, so overlapping purchases overwrite one another's loading
     * and result states.
     */
    private val _purchaseNumberResponse = MutableLiveData<Resource<PurchaseSMSNumberResponse>>()

    val purchaseNumberResponse: LiveData<Resource<PurchaseSMSNumberResponse>> get() = _purchaseNumberResponse


   /**
    * The returned Job lets the caller cancel or join the request, and viewModelScope also cancels
    * it when the view model is cleared.
    */
   fun getServiceListAPI(apiKey:String): Job =viewModelScope.launch {
       if(networkHelper.isNetworkConnected()) {
           // Setting value applies at once on the main dispatcher that viewModelScope uses, so
           // loading is always seen before the later postValue result.
           _serviceListResponse.value = Resource.loading(null)
           try {
               val response = repository.getServiceList(apiKey)
               if (response.isSuccessful){
                   // isSuccessful covers HTTP 200 to 299, and body() can still be null, so a
                   // success may carry no data.
                   _serviceListResponse.postValue(Resource.success(response.body()))
               }else {
                   // For the session-expired code nothing is posted, so observers keep the loading
                   // state set above.
                   if(response.code() != Constants.SESSION_EXPIRE_CODE){
                       _serviceListResponse.postValue(Resource.error("Something went wrong",null))
                   }
               }
           }catch (e: Exception){
              e.printStackTrace()
               // Network and parsing exceptions both end here with the same generic error that a
               // failed HTTP status produces.
               _serviceListResponse.postValue(Resource.error("Something went wrong",null))
           }
       }else {
           // In the offline branch no loading state is posted first, so observers go straight from
           // their last state to this error.
           _serviceListResponse.postValue(Resource.error("The internet connection appears to be offline",null))
       }
   }
    /**
     * This uses the same connectivity, loading and error flow as getServiceListAPI, but passes the
     * url and the page number and size through to the repository.
     */
    fun getServiceListWithPagination(url:String,apiKey: String,pageNo:Int,pageSize:Int): Job =viewModelScope.launch {
        if(networkHelper.isNetworkConnected()) {
            _serviceListPaginationResponse.value = Resource.loading(null)
            try {
                val response = repository.getServiceListWithPagination(url,apiKey,pageNo,pageSize)
                if (response.isSuccessful){
                    _serviceListPaginationResponse.postValue(Resource.success(response.body()))
                }else {
                    if(response.code() != Constants.SESSION_EXPIRE_CODE){
                        _serviceListPaginationResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                _serviceListPaginationResponse.postValue(Resource.error("Something went wrong",null))
            }
        }else {
            _serviceListPaginationResponse.postValue(Resource.error("The internet connection appears to be offline",null))
        }
    }

    /**
     * Buys a number for one serviceId in the given country, and its result goes to the shared
     * purchase stream.
     */
    fun rentSingleServiceNumber(url:String,profileKey:String,countryIso:String,serviceId:String): Job =viewModelScope.launch {
        if(networkHelper.isNetworkConnected()) {
            _purchaseNumberResponse.value = Resource.loading(null)
            try {
                val response = repository.rentSingleServiceNumber(url,profileKey,countryIso,serviceId)
                if (response.isSuccessful){
                    _purchaseNumberResponse.postValue(Resource.success(response.body()))
                }else {
                    if(response.code() != Constants.SESSION_EXPIRE_CODE){
                        _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
            }
        }else {
            _purchaseNumberResponse.postValue(Resource.error("The internet connection appears to be offline",null))
        }
    }
    /**
     * Uses the repository's multiple-service call, which takes no serviceId, and posts to the same
     * stream as the single-service purchase.
     */
    fun rentAllServiceNumber(url:String,profileKey:String,countryIso:String): Job =viewModelScope.launch {
        if(networkHelper.isNetworkConnected()) {
            _purchaseNumberResponse.value = Resource.loading(null)
            try {
                val response = repository.rentMultipleServiceNumber(url,profileKey,countryIso)
                if (response.isSuccessful){
                    _purchaseNumberResponse.postValue(Resource.success(response.body()))
                }else {
                    if(response.code() != Constants.SESSION_EXPIRE_CODE){
                        _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
            }
        }else {
            _purchaseNumberResponse.postValue(Resource.error("The internet connection appears to be offline",null))
        }
    }
    /**
     * Passes cID and type through unchanged, and its result also goes to the shared purchase
     * stream.
     */
    fun rentVoiceNumber(url:String,cID:String,type:String,profileKey:String): Job =viewModelScope.launch {
        if(networkHelper.isNetworkConnected()) {
            _purchaseNumberResponse.value = Resource.loading(null)
            try {
                val response = repository.rentVoiceNumber(url,cID,type,profileKey)
                if (response.isSuccessful){
                    _purchaseNumberResponse.postValue(Resource.success(response.body()))
                }else {
                    if(response.code() != Constants.SESSION_EXPIRE_CODE){
                        _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                _purchaseNumberResponse.postValue(Resource.error("Something went wrong",null))
            }
        }else {
            _purchaseNumberResponse.postValue(Resource.error("The internet connection appears to be offline",null))
        }
    }
}
