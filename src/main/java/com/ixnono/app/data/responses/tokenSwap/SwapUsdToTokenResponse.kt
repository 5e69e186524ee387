package com.ixnono.app.data.responses.tokenSwap

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response from swap-usd-to-tokens API
   ------------------------------ */

data class SwapUsdToTokenResponse(
    @SerializedName("Message")
    val message: String = "",

    @SerializedName("Success")
    val success: Boolean = false,

    @SerializedName("TokenBalance")
    val tokenBalance: Int = 0,

    @SerializedName("USDBalance")
    val uSDBalance: Double = 0.0
)
