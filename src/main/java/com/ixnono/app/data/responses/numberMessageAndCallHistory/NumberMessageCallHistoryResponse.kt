/*
 * Top-level Gson model for a number's combined history, carrying status, error text, the number
 * itself and lists of MessagesItem and CallsItem.
 */
package com.ixnono.app.data.responses.numberMessageAndCallHistory

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so a missing Messages or Calls key leaves an empty list.
 */
data class NumberMessageCallHistoryResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Messages")
	val messages: List<MessagesItem> =ArrayList(),

	@field:SerializedName("Number")
	val number: String? = null,

	@field:SerializedName("Calls")
	val calls: List<CallsItem> =ArrayList(),

	@field:SerializedName("Error")
	val error: String? = null
)
