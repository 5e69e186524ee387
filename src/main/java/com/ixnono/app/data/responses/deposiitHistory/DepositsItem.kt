/*
 * Gson model for a single deposit history row.
 */
package com.ixnono.app.data.responses.deposiitHistory

import com.google.gson.annotations.SerializedName

/**
 * Every value, amounts and approval included, is kept as a nullable string, so callers must parse
 * it and handle absent keys.
 */
data class DepositsItem(
	@SerializedName("USDValue")
	val uSDValue: String? = null,

	@SerializedName("AmountCredits")
	val amountCredits: String? = null,

	@SerializedName("PaymentCurrency")
	val paymentCurrency: String? = null,

	@SerializedName("Method")
	val method: String? = null,

	@SerializedName("PaymentAmount")
	val paymentAmount: String? = null,

	@SerializedName("TransactionDate")
	val transactionDate: String? = null,

	@SerializedName("Approved")
	val approved: String? = null
)
