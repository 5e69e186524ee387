/*
 * Collects the SMS verification calls: service search and suggestion, balance, country lists and
 * prices, received messages, histories, and checking and reserving reuse numbers. Each suspend
 * method forwards its arguments to the injected ApiHelper in the same order and returns its
 * result. No state is kept, so call order is up to the caller. Every method takes a url as its
 * first argument.
 */
package com.ixnono.app.data.repository

import com.google.gson.JsonObject
import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class SmsVerificationRepositery @Inject constructor(private val apiHelper: ApiHelper) {

    suspend fun searchSmsVerificationServiceListing(
        url: String,
        searchText: String,
        apiKey: String,
        page: String,
        pageSize: String
    ) =
        apiHelper.getSmsVerificationServiceListing(url, searchText, apiKey, page, pageSize)

    suspend fun suggestService(
        url: String,
        jsonObject: JsonObject
    ) =
        apiHelper.postSuggestService(url, jsonObject)

    /**
     * This uses the same ApiHelper.getSmsVerificationBalance call as
     * ReuseNumberRepositery.getBalance, and getSmsVerificationMessage below is likewise shared.
     */
    suspend fun getBalance(url: String) = apiHelper.getSmsVerificationBalance(url)

    /**
     * Here key comes last, but in getSmsVerificationCountryPrice it follows serviceId. Positional
     * String arguments are easy to swap between the two.
     */
    suspend fun getCountryList(url: String,key: String,serviceId:String) =
        apiHelper.getSmsVerificationCountryList(url,key,serviceId )

    suspend fun getSmsVerificationCountryPrice(
        url: String,
        country: String,
        serviceId: String,
         key : String
    ) =
        apiHelper.getSmsVerificationCountryPrice(url, country, serviceId, key)

    suspend fun getSmsVerificationMessage(
        url: String,
        securityId: String,
        number: String
    ) = apiHelper.getSmsVerificationMessage(url, securityId, number)

    suspend fun getSmsVerificationHistory(
        url: String, profileKey: String,
        page: String, pageSize: String
    ) =
        apiHelper.getSmsVerificationHistory(url, profileKey, page,pageSize)

    suspend fun getSpecificNumberHistory(
        url: String, profileKey: String,
        phoneNumber: String
    ) =
        apiHelper.getSpecificNumberHistory(url, profileKey, phoneNumber)

    suspend fun getCallMessagesHistory(
        url: String, profileKey: String,
        phoneNumber: String
    ) =
        apiHelper.getCallMessagesHistory(url, profileKey, phoneNumber)

    /**
     * This checks a number by securityId. Reserving it is the separate callApiForReserveNumber
     * call, which needs userApiKey, serviceId and iso instead.
     */
    suspend fun callCheckReuseNumberAvailableOrNot(
        url: String,
        securityId: String,
        number: String
    ) = apiHelper.callCheckReuseNumberAvailableOrNot(url,securityId,number)

    suspend fun callApiForReserveNumber(
        url: String,
        userApiKey: String,
        number: String,
        serviceId: String,
        iso: String
    ) = apiHelper.callApiForReserveNumber(url,userApiKey,number,serviceId,iso)
}
