package com.ixnono.app.data.responses.setUp2FA

import com.google.gson.annotations.SerializedName

/** app/verify2fa, which no screen calls. */
data class verify2FA(
    @SerializedName("Status")
    val status: Boolean? = null,
    @SerializedName("Message")
    val message: String? = null
)
