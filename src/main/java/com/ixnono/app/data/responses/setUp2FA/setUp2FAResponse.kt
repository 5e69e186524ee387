package com.ixnono.app.data.responses.setUp2FA

import com.google.gson.annotations.SerializedName

/** app/get2fasetup: the QR code (a data URI) and the secret for the authenticator app. */
data class setUp2FAResponse(
    @SerializedName("Status")
    val status: Boolean? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("QrCode")
    val qrCode: String? = null,
    @SerializedName("SetUpCode")
    val setUpCode: String? = null
)
