package com.ixnono.app.data.responses.tokenTransfer

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response from token transfer API
   ------------------------------ */

data class TransferTokenResponse(
    @SerializedName("Message")
    val message: String = "",

    @SerializedName("Success")
    val success: Boolean = false,

    @SerializedName("TokenBalance")
    val tokenBalance: Int = 0
)
