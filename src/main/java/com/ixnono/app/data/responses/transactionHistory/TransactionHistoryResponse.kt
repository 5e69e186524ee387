package com.ixnono.app.data.responses.transactionHistory

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response from transaction history API
   ------------------------------ */

data class TransactionHistoryResponse(

	@field:SerializedName("Status")
	val status: Boolean? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Transactions")
	val transactions: List<TransactionsItem> = ArrayList(),

	@field:SerializedName("TotalTransactions")
	val totalTransactions: Int = 0,

	@field:SerializedName("Page")
	val page: Int? = null
)
