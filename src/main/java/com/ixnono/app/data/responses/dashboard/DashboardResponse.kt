/*
 * Holds one dashboard reply that Gson builds from JSON. It carries a status flag and message, some
 * counts, a balance, and nested lists of MessagesItem and TransactionsItem.
 */
package com.ixnono.app.data.responses.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key that is absent from the JSON stays null.
 */
data class DashboardResponse(

	@field:SerializedName("Status")
	val status: Boolean? = null,

	@field:SerializedName("Transactions")
	val transactions: List<TransactionsItem>? = null,

	@field:SerializedName("TodaySMS")
	val todaySMS: Int? = null,

	@field:SerializedName("Messages")
	val messages: List<MessagesItem>? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("TodayNumber")
	val todayNumber: Int? = null,

	@field:SerializedName("Balance")
	val balance: Double? = null,

	@field:SerializedName("Pending")
	val pending: Int? = null,

	@field:SerializedName("Notifications")
	val notifications: String? = null
)
