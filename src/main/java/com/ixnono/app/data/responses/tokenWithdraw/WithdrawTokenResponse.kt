package com.ixnono.app.data.responses.tokenWithdraw

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response from withdraw-tokens API
   ------------------------------ */

data class WithdrawTokenResponse(
    @SerializedName("Message")
    val message: String = "",

    @SerializedName("Success")
    val success: Boolean = false,

    @SerializedName("TokenBalance")
    val tokenBalance: Int = 0
)
