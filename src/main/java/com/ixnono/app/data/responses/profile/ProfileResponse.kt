/*
 * Models the top-level profile reply, combining status, balances, an API key, a message and nested
 * Personal and SIP objects.
 */
package com.ixnono.app.data.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Both the "Personal" and "UserProfile" keys parse into the same Personal type, and either may be
 * null on its own. Balances stay strings, while "SMSCTokens" parses as an Int.
 */
data class ProfileResponse(
    @SerializedName("Status")
    val status: Boolean? = null,
    @SerializedName("DisplayBalance")
    val displayBalance: String? = null,
    @SerializedName("ForwardBalance")
    val forwardBalance: String? = null,
    @SerializedName("ApiKey")
    val apiKey: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Notifications")
    val notifications: String? = null,
    @SerializedName("Personal")
    val personal: Personal? = null,
    @SerializedName("UserProfile")
    val userProfile: Personal? = null,
    @SerializedName("SIP")
    val sip: SIP? = null,
    @SerializedName("SMSCTokens")
    val sMSCTokens: Int? = null
)
