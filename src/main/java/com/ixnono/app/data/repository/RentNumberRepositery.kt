/*
 * Forwards rental lookups and rental requests to ApiHelper: standard and premium country lists for
 * SMS and voice, service lists with or without paging, and the calls that rent numbers.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class RentNumberRepositery @Inject constructor(private val apiHelper: ApiHelper) {

    suspend fun getSMSCountries(apiKey: String)= apiHelper.getSMSCountries(apiKey)
    suspend fun getPremiumSMSCountries(apiKey: String)= apiHelper.getPremiumSMSCountries(apiKey)
    suspend fun getVoiceCountries(apiKey: String)= apiHelper.getVoiceCountries(apiKey)
    suspend fun getPremiumVoiceCountries(apiKey: String)= apiHelper.getPremiumVoiceCountries(apiKey)
    suspend fun getServiceList(apiKey: String)= apiHelper.getServiceList(apiKey)
    /**
     * Unlike MyNumbersRepository, paging here uses Int pageNo and pageSize; the url is forwarded
     * unchanged.
     */
    suspend fun getServiceListWithPagination(url:String,apiKey: String,pageNo: Int,pageSize: Int)= apiHelper.getServiceListWithPagination(url,apiKey,pageNo,pageSize)
    suspend fun rentSingleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String
    )= apiHelper.rentSingleServiceNumber(url,profileKey,countryIso, serviceId)

    /**
     * This calls ApiHelper.rentSMSMultipleServiceNumber and, unlike rentSingleServiceNumber, takes
     * no serviceId.
     */
    suspend fun rentMultipleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String
    )= apiHelper.rentSMSMultipleServiceNumber(url,profileKey,countryIso)

    /**
     * cID, type and profileKey are forwarded in this order as plain strings, so swapping any two
     * of them still compiles.
     */
    suspend fun rentVoiceNumber(
        url: String,
        cID: String,
        type: String,
        profileKey: String
    )= apiHelper.rentVoiceNumber(url,cID,type, profileKey)

}
