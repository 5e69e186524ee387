/*
 * Forwards two-factor setup, status, enable, update, removal and login verification to the
 * injected ApiHelper. The two reads take no arguments, and the four changes take a caller-built
 * JsonObject passed through unread.
 */
package com.ixnono.app.data.repository

import com.google.gson.JsonObject
import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

class TwoFaAuthenticationRepositery @Inject constructor(private val apiHelper: ApiHelper) {
    suspend fun get2FASetUp() =
        apiHelper.get2faSetUp()

    suspend fun getUsers2FA() =
        apiHelper.getUsers2FA()

    suspend fun enable2FA(jsonObject: JsonObject) =
        apiHelper.enable2FA(jsonObject)

    suspend fun update2FA(jsonObject: JsonObject) =
        apiHelper.update2FA(jsonObject)

    suspend fun remove2FA(jsonObject: JsonObject) =
        apiHelper.remove2FA(jsonObject)

    suspend fun userLoginVerify2FA(jsonObject: JsonObject) =
        apiHelper.userLoginVerify2FA(jsonObject)

}
