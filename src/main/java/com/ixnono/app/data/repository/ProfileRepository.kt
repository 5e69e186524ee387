/*
 * Wraps profile, notification, balance-transfer, referral and account calls, forwarding each one
 * to ApiHelper. Callers build the JSON bodies and the multipart image part.
 */
package com.ixnono.app.data.repository

import com.google.gson.JsonObject
import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

import okhttp3.MultipartBody

class ProfileRepository @Inject constructor(private val apiHelper: ApiHelper) {

    suspend fun changePassword(jsonObject: JsonObject)= apiHelper.changePassword(jsonObject)
    suspend fun getNotificationList(page: String, pageSize:String)=
        apiHelper.getNotificationList(page,pageSize)
    suspend fun getDashboardDetail()= apiHelper.getDashboardDetail()
    suspend fun updateProfile(jsonObject: JsonObject)= apiHelper.updateProfile(jsonObject)
    suspend fun updateProfilePicture(image: MultipartBody.Part)=apiHelper.updateProfilePicture(image)
    /**
     * Some names differ from the ApiHelper methods they call: removeNotification calls
     * removeNotifications, refreshLoginToken calls loginRefreshToken, and checkCallingAccess calls
     * checkCallingAcces.
     */
    suspend fun removeNotification(id: String)=apiHelper.removeNotifications(id)
    suspend fun getReadAll()=apiHelper.getReadAll()
    /**
     * token and refreshToken are forwarded in this order; because both are strings, swapping them
     * would still compile.
     */
    suspend fun refreshLoginToken(token: String, refreshToken: String)
    =apiHelper.loginRefreshToken(token,refreshToken)
    suspend fun transferBalanceAnotherAccount(jsonObject: JsonObject)=
        apiHelper.transferBalanceAnotherAccount(jsonObject)
    suspend fun getDepositHistory(page: String,pageSize: String)
            = apiHelper.getDepositHistory(page,pageSize)
    suspend fun getUserAccountBalance()
            = apiHelper.getUserAccountBalance()
    suspend fun transferCallForwardingBalance(jsonObject: JsonObject)=
        apiHelper.transferCallForwardingBalance(jsonObject)
    suspend fun referFriend(jsonObject: JsonObject)=
        apiHelper.referFriend(jsonObject)
    suspend fun checkCallingAccess(url: String)= apiHelper.checkCallingAcces(url)

}
