/*
 * Exposes the SMS token calls of ApiHelper: listings, rates, swaps, conversions, withdrawals,
 * transfers and earn programs. No method here takes a url. Request bodies arrive as Gson
 * JsonObject values built by the caller and are forwarded without being read.
 */
package com.ixnono.app.data.repository

import com.google.gson.JsonObject
import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class SmsTokenRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * This calls ApiHelper.getSmsTokeListing with the page and size as strings.
     */
    suspend fun getSmsTokenListing(pageNo : String,pageSize: String) =
        apiHelper.getSmsTokeListing(pageNo,pageSize)

    suspend fun getBuySmsTokenListing() =
        apiHelper.getBuySmsTokenListing()

    suspend fun getPaymentBuySmsTokenListing() =
        apiHelper.getPaymentBuySmsTokenListing()

    /**
     * The three rate lookups each take only an apiKey; which rate comes back depends on the
     * ApiHelper method called, not on any argument.
     */
    suspend fun getBuySmsTokenRate(apiKey: String) =
        apiHelper.getBuySmsTokenRate(apiKey)

    suspend fun getSwapUsdToTokenRate(apiKey: String) =
        apiHelper.getSwapUsdToTokenRate(apiKey)

    suspend fun getSwapTokenToUsdRate(apiKey: String) =
        apiHelper.getSwapTokenToUsdRate(apiKey)

    suspend fun getSwapTokenAmountListing() =
        apiHelper.getSwapTokenAmountListing()

    /**
     * The caller must fill jsonObject with the amount fields, because nothing here checks them.
     */
    suspend fun getConvertUsdAmtToToken(jsonObject:JsonObject) =
        apiHelper.getConvertUsdAmtToToken(jsonObject)

    suspend fun getConvertTokenToUSD(jsonObject:JsonObject) =
        apiHelper.getConvertTokenToUSD(jsonObject)

    suspend fun getDepositSmsTokenListing() =
        apiHelper.getDepositSmsTokenListing()

    suspend fun getWithdrawTokenData(jsonObject:JsonObject) =
        apiHelper.getWithdrawTokenData(jsonObject)

    suspend fun postTransferSMSTokenData(jsonObject:JsonObject) =
        apiHelper.postTransferSMSTokenData(jsonObject)

    suspend fun getEarnTokenListing() =
        apiHelper.getEarnTokenListing()

    /**
     * programID is forwarded as is, and an empty id is not rejected here.
     */
    suspend fun getEarnDetailWithID(programID:String) =
        apiHelper.getEarnDetailWithID(programID)

    suspend fun postEarnData(jsonObject:JsonObject) =
        apiHelper.postEarnData(jsonObject)



}
