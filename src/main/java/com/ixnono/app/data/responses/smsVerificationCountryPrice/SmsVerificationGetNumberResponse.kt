package com.ixnono.app.data.responses.smsVerificationCountryPrice

import com.google.gson.annotations.SerializedName

/** sms/GetServiceNumber and sms/ReuseServiceNumber: the leased number and its security id. */
data class SmsVerificationGetNumberResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("Rate")
    val rate: String? = null,
    @SerializedName("Number")
    val number: String? = null,
    @SerializedName("SecurityId")
    val securityId: String? = null
)
