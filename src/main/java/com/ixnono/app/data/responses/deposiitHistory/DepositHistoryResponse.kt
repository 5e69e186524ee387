/*
 * Gson model for one page of deposit history: a status flag, the page count, the deposit rows and
 * a message.
 */
package com.ixnono.app.data.responses.deposiitHistory

import com.google.gson.annotations.SerializedName

data class DepositHistoryResponse(
	@SerializedName("Status")
	val status: Boolean? = null,

	@SerializedName("NrPages")
	val nrPages: Int = 0,

	@SerializedName("Deposits")
	val deposits: List<DepositsItem> = ArrayList(),

	@SerializedName("Message")
	val message: String? = null
)
