/*
 * Describes one row of the tokenTransactions list nested in TokenHistoryResponse.
 */
package com.ixnono.app.data.responses.tokenHistroy

import com.google.gson.annotations.SerializedName

data class TokenTransaction(
    @SerializedName("CloseTokens")
    val closeTokens: Int = 0,
    @SerializedName("ID")
    val iD: String = "",
    @SerializedName("OpenTokens")
    val openTokens: Int = 0,
    @SerializedName("Provider")
    val provider: String = "",
    @SerializedName("Tokens")
    val tokens: Int = 0,
    @SerializedName("TransDate")
    val transDate: String = "",
    @SerializedName("TransID")
    val transID: String = "",
    @SerializedName("UserId")
    val userId: String = ""
)
