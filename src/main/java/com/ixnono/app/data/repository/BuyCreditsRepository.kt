/*
 * Forwards purchase and payment requests to ApiHelper unchanged, with the JSON bodies built by
 * callers. createPayment and createPaymentNew reach separate ApiHelper methods that take the same
 * JsonObject type.
 */
package com.ixnono.app.data.repository

import com.google.gson.JsonObject
import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class BuyCreditsRepository @Inject constructor(private val apiHelper: ApiHelper) {

    suspend fun createPayment(jsonObject: JsonObject)= apiHelper.createPayment(jsonObject)
    suspend fun getRechargeProductListing()= apiHelper.getRechargeProductListing()
    suspend fun getPaymentMethodListing()= apiHelper.getPaymentMethodListing()
    suspend fun createPaymentNew(jsonObject: JsonObject)= apiHelper.createPaymentNew(jsonObject)
    suspend fun getPayStatus(apiKey: String)= apiHelper.getPayStatus(apiKey)


}
