package com.ixnono.app.data.responses.tokenSwap

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response from token swap API
   ------------------------------ */

data class SwapTokenResponse(
    @SerializedName("AccountBalance")
    val accountBalance: Double = 0.0,

    @SerializedName("AccountTokens")
    val accountTokens: Int = 0,

    @SerializedName("Success")
    val success: Boolean = false
)
