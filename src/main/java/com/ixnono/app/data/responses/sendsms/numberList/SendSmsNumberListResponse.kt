/*
 * Models the number list reply; Gson turns its Clis array into ClisItem entries.
 */
package com.ixnono.app.data.responses.sendsms.numberList

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing Clis key yields an empty list rather than null.
 */
data class SendSmsNumberListResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Clis")
    val numberList: List<ClisItem> = ArrayList(),
    @SerializedName("SecurityId")
    val securityId: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("USAAccess")
    val uSAAccess: Boolean? = null,
    @SerializedName("Balance")
    val balance: String? = null
)
