/*
 * Thin suspend wrappers that pass authentication and profile calls straight to ApiHelper, with the
 * arguments in the same order. Each return type is inferred from the ApiHelper call, so changing
 * an ApiHelper signature silently changes this class's signature too.
 */
package com.ixnono.app.data.repository

import com.ixnono.app.data.api.ApiHelper

import javax.inject.Inject

import org.json.JSONException

class AuthRepository @Inject constructor(private val apiHelper: ApiHelper) {
    @Throws(JSONException::class)
    suspend fun login(
        jwtToken: String,
        hashString: String,
        deviceToken: String
    ) = apiHelper.login(jwtToken,hashString,deviceToken)


    /**
     * All nine arguments are passed by position. If ApiHelper.registerUser reorders its
     * parameters, values can land in the wrong fields without a compile error wherever the types
     * still match.
     */
    @Throws(JSONException::class)
    suspend fun registerUser(
        jwtToken: String,
        emailId: String,
        password: String,
        confirmPassword: String,
        isAccept: Boolean,
        referralEmail: String,
        isReferred: Boolean,
        voucher: String,
        affiliate: String
    ) = apiHelper.registerUser(
        jwtToken,
        emailId,
        password,
        confirmPassword,
        isAccept,
         referralEmail,
         isReferred,
         voucher,
         affiliate
    )

    suspend fun getJwtToken(hash: String,os:String,version:String)= apiHelper.getJwtToken(hash,os,version)
    suspend fun getEncryptionKey()= apiHelper.getEncryptionKey()
    suspend fun registerResendEmail(jwtToken: String, emailId: String)
    = apiHelper.registerResendEmail(jwtToken,emailId)
    @Throws(JSONException::class)
    suspend fun forgotPasswordSendEmail(jwtToken: String, emailId: String)
            = apiHelper.forgotPasswordSendEmail(jwtToken,emailId)
    suspend fun encryptUsernamePassword(
        emailId: String,
    ) = apiHelper.encryptUsernamePassword(emailId)
    suspend fun getProfileDetail(bearerToken: String)= apiHelper.getProfileDetail(bearerToken)
    suspend fun getProfileDetailUsingKey(apiKey: String)= apiHelper.getProfileDetailUsingKey(apiKey)

}
