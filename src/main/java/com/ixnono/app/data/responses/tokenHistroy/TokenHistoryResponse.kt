/*
 * Holds one page of a token history reply as Gson reads it: the page's TokenTransaction rows,
 * paging markers (Page, startNr, endNr, hasNext), per-category totals, a balance and a status flag
 * with its message.
 */
package com.ixnono.app.data.responses.tokenHistroy

import com.google.gson.annotations.SerializedName

data class TokenHistoryResponse(
    @SerializedName("Amount")
    val amount: Int = 0,
    @SerializedName("Balance")
    val balance: Int = 0,
    @SerializedName("ClaimedFree")
    val claimedFree: Boolean = false,
    @SerializedName("DestinationAccount")
    val destinationAccount: String = "",
    @SerializedName("endNr")
    val endNr: Int = 0,
    @SerializedName("HasBalance")
    val hasBalance: Boolean = false,
    @SerializedName("hasNext")
    val hasNext: Boolean = false,
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Page")
    val page: Int = 0,
    @SerializedName("startNr")
    val startNr: Int = 0,
    @SerializedName("Status")
    val status: Boolean = false,
    @SerializedName("TokenTransactions")
    val tokenTransactions: List<TokenTransaction> = listOf(),
    @SerializedName("Total")
    val total: Int = 0,
    @SerializedName("TotalBonus")
    val totalBonus: Int = 0,
    @SerializedName("TotalConverted")
    val totalConverted: Int = 0,
    @SerializedName("TotalDeposit")
    val totalDeposit: Int = 0,
    @SerializedName("TotalEarned")
    val totalEarned: Int = 0,
    @SerializedName("TotalPurchased")
    val totalPurchased: Int = 0,
    @SerializedName("TotalReceived")
    val totalReceived: Int = 0,
    @SerializedName("TotalTransferred")
    val totalTransferred: Int = 0,
    @SerializedName("TotalVoucher")
    val totalVoucher: Int = 0,
    @SerializedName("TotalWithdraw")
    val totalWithdraw: Int = 0
)
