/*
 * Gson fills these nullable fields from a login reply, matching the capitalized JSON keys in each
 * SerializedName annotation.
 */
package com.ixnono.app.data.responses.login

import com.google.gson.annotations.SerializedName

/**
 * The reply carries three separate token fields and a two-factor flag, and each one stays null
 * when its key is absent.
 */
data class LoginResponse(
    @field:SerializedName("Status")
    val status: Boolean? = null,
    @field:SerializedName("Message")
    val message: String? = null,
    @field:SerializedName("RefreshToken")
    val refreshToken: String? = null,
    @field:SerializedName("BearerToken")
    val bearerToken: String? = null,
    @field:SerializedName("Token")
    val token: String? = null,
    @field:SerializedName("Enabled2FA")
    val enabled2FA: Boolean? = null,
)
