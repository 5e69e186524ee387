package com.ixnono.app.data.responses.transactionHistory

import com.google.gson.annotations.SerializedName

/* ------------------------------
        response list -> item -> fields for transaction history API
   ------------------------------ */

data class TransactionsItem(

	@field:SerializedName("CloseBalance")
	val closeBalance: String? = null,

	@field:SerializedName("OpenBalance")
	val openBalance: String? = null,


	@field:SerializedName("CreditsUsed")
	val creditsUsed: String? = null,

	@field:SerializedName("Method")
	val method: String? = null,

	@field:SerializedName("TransactionDate")
	val transactionDate: String? = null
)
