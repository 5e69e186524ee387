/*
 * Passes requests for rented-number listings, transaction history, call forwarding, renewal and
 * cancellation straight to ApiHelper. Paging values arrive as strings and are not checked here.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class MyNumbersRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * This calls ApiHelper.getMyNumberListing despite the different name, which matters when
     * searching for callers or implementations.
     */
    suspend fun getRentedNumberListing(type: String, pageNo: String, pageSize:String)=
        apiHelper.getMyNumberListing(type,pageNo,pageSize)
    suspend fun getTransactionHistoryListing(pageNo: String, pageSize:String)=
        apiHelper.getTransactionHistoryListing(pageNo,pageSize)
    /**
     * Methods that take url forward it unchanged, so the caller picks the endpoint and nothing
     * here validates it.
     */
    suspend fun getCallForwardingRate(url: String,phoneNumber: String, profileKey: String)
    = apiHelper.getCallForwardingRate(url,phoneNumber,profileKey)

    suspend fun saveCallForwardingDetail(url: String,rentedNumber: String,
                                         destinationNo: String,
                                         forwardKey: String,
                                         profileKey: String,    ) = apiHelper.saveCallForwardingDetail(url,rentedNumber,destinationNo,forwardKey,profileKey)
    suspend fun getCallForwardingRentedNumber(userApiKey: String)=
        apiHelper.getCallForwardingRentedNumber(userApiKey)
    suspend fun callRenewNumberApi(url: String, key: String, number: String)
            = apiHelper.callRenewNumberApi(url,key,number)
    /**
     * Cancel and confirm-cancel are separate requests with identical arguments. Nothing here links
     * them, so any required order between them is up to the caller.
     */
    suspend fun callCancelNumberApi(url: String, key: String, numberId: String)
            = apiHelper.callCancelNumberApi(url,key,numberId)
    suspend fun callConfirmCancelNumberApi(url: String, key: String, numberId: String)
            = apiHelper.callConfirmCancelNumberApi(url,key,numberId)
    suspend fun getAutoRenew(number: String,ntype: String,auto: String)
            = apiHelper.getAutoRenew(number,ntype,auto)
    suspend fun getRenew(number: String,ntype: String)
            = apiHelper.getRenew(number,ntype)

}
