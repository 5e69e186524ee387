package com.ixnono.app.data.responses.setUp2FA

import com.google.gson.annotations.SerializedName

/** app/get2fa: whether 2FA is on, and for which actions. */
data class getUsers2FAResponse(
    @SerializedName("Status")
    val status: Boolean? = null,
    @SerializedName("LoginWith2FA")
    val loginWith2FA: Boolean? = null,
    @SerializedName("TransferWith2FA")
    val transferWith2FA: Boolean? = null
)
