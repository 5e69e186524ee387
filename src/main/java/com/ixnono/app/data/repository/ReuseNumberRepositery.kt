/*
 * Wraps the injected ApiHelper for reuse-number calls. Each suspend method passes its arguments
 * through in the same order and returns ApiHelper's result, with no state of its own.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class ReuseNumberRepositery @Inject constructor(private val apiHelper: ApiHelper) {
    /**
     * Despite its name, this calls ApiHelper.getReuseServiceListing. The page and pageSize values
     * are strings, so the caller formats them.
     */
    suspend fun searchSmsVerificationServiceListing(
        url: String, profileKey: String,
        page: String, pageSize: String,
        phoneNumber: String, searchString: String
    ) =
        apiHelper.getReuseServiceListing(
            url,
            profileKey,
            page,
            pageSize,
            phoneNumber,
            searchString
        )

    suspend fun getBalance(url: String) = apiHelper.getSmsVerificationBalance(url)

    suspend fun getSmsVerificationMessage(
        url: String,
        securityId: String,
        number: String
    ) = apiHelper.getSmsVerificationMessage(url, securityId, number)

    suspend fun getReuseNumberDetail(
        url: String,
        profileKey: String,
        number: String,
        country: String,
        serviceId: String
    ) = apiHelper.getReuseNumberDetail(url, profileKey, number, country, serviceId)
}
