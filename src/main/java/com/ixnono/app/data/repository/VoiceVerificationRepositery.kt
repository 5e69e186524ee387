/*
 * Wraps the voice-related calls of ApiHelper: verification and call rates, call log history and
 * call forwarding. The methods are stateless suspend pass-throughs that keep argument order.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class VoiceVerificationRepositery @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * boolSip is the only non-String argument and is passed unchanged next to destination.
     */
    suspend fun getVoiceVerificationRate(
        url: String, profileKey: String,
        countryIso: String, serviceId: String,
        boolSip: Boolean, destination: String
    ) =
        apiHelper.getVoiceVerificationRate(url, profileKey, countryIso, serviceId, boolSip, destination)

    suspend fun getVoiceCallRate(
        url: String,
        apiKey: String,
        number: String
    ) =
        apiHelper.getVoiceCallRate(url,apiKey,number)

    /**
     * type and selectedNumber are sent with page and pageSize, all as unparsed strings.
     */
    suspend fun getCallLogsHistory(
        url: String,
        apiKey: String,
        page: String,
        pageSize: String,
        type: String,
        selectedNumber: String
    ) =
        apiHelper.getCallLogsHistory(url,apiKey,page,pageSize,type,selectedNumber)

    suspend fun makeCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String
    ) =
        apiHelper.makeCallForwardingAPI(url,securityId,phoneNo)

    suspend fun cancelCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String
    ) =
        apiHelper.makeCallForwardingAPI(url,securityId,phoneNo)

}
