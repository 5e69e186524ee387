/*
 * Describes one entry of the Transactions list in a dashboard reply. It carries payment and
 * transaction values with their currencies, approval and status fields, and identifiers, which
 * Gson fills from the capitalized keys.
 */
package com.ixnono.app.data.responses.dashboard

import com.google.gson.annotations.SerializedName

data class TransactionsItem(

	@field:SerializedName("Invoice")
	val invoice: String? = null,

	@field:SerializedName("TransType")
	val transType: String? = null,

	@field:SerializedName("PaymentCurrency")
	val paymentCurrency: String? = null,

	@field:SerializedName("TransCurrency")
	val transCurrency: String? = null,

	@field:SerializedName("PaymentValue")
	val paymentValue: Double? = null,

	@field:SerializedName("Provider")
	val provider: String? = null,

	@field:SerializedName("TransValue")
	val transValue: Double? = null,

	@field:SerializedName("TransApproved")
	val transApproved: Boolean? = null,

	@field:SerializedName("UserId")
	val userId: String? = null,

	@field:SerializedName("TransDate")
	val transDate: String? = null,

	@field:SerializedName("TransStatus")
	val transStatus: Int? = null,

	@field:SerializedName("AmountCredits")
	val amountCredits: Int? = null,

	@field:SerializedName("TransID")
	val transID: String? = null
)
