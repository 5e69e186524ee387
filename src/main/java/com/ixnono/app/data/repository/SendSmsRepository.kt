/*
 * Groups the SMS-sending calls to ApiHelper. Every method is a stateless suspend pass-through with
 * no checks or catching, so arguments reach ApiHelper exactly as built and its failures reach the
 * caller.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class SendSmsRepository @Inject constructor(private val apiHelper: ApiHelper) {
    suspend fun getSmsPurchaseNumberListing(profileKey: String) =
        apiHelper.getSmsPurchaseNumberListing(profileKey)

    /**
     * This calls getSmsPurchaseCountryListing, so the list is the purchase one, keyed only by
     * profileKey.
     */
    suspend fun getSmsCountryListing(profileKey: String ) =
        apiHelper.getSmsPurchaseCountryListing(profileKey)


    /**
     * This takes no country argument; only profileKey is sent.
     */
    suspend fun checkCountrySmsRate(profileKey: String ) =
        apiHelper.checkCountrySmsRate(profileKey)

    /**
     * All seven String arguments keep their declared order, so swapping two at a call site still
     * compiles but sends wrong values.
     */
    suspend fun postSendMessage(
        url: String,
        startNoId: String,
        destinationNo: String,
        country: String,
        securityId: String,
        strMessage: String,
        profileKey: String
        ) =
        apiHelper.postSendMessage(url, startNoId, destinationNo, country,
            securityId, strMessage,profileKey)



    suspend fun checkSmsFunctionalityAvailbleOrNot(url: String) =
        apiHelper.checkSmsFunctionalityAvailableOrNot(url)

    /**
     * The page number and size are passed as unparsed strings.
     */
    suspend fun getSmsHistoryListing(
        url: String, profileKey: String,
        pageNo: String, pageSize: String
    ) =
        apiHelper.getSmsHistoryListing(url, profileKey, pageNo, pageSize)

}
