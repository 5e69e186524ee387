/*
 * Holds one message record from the combined call-and-message history response, with Gson reading
 * each field from the key named on it.
 */
package com.ixnono.app.data.responses.numberMessageAndCallHistory

import com.google.gson.annotations.SerializedName

/**
 * All eleven fields are nullable strings that default to null, so a missing key leaves its field
 * null, and Rate and DateSent are never parsed into numbers or dates.
 */
data class MessagesItem(

	@field:SerializedName("Sender")
	val sender: String? = null,

	@field:SerializedName("DateSent")
	val dateSent: String? = null,

	@field:SerializedName("CountryIso")
	val countryIso: String? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Gateway")
	val gateway: String? = null,

	@field:SerializedName("Rate")
	val rate: String? = null,

	@field:SerializedName("Network")
	val network: String? = null,

	@field:SerializedName("Service")
	val service: String? = null,

	@field:SerializedName("Recipient")
	val recipient: String? = null,

	@field:SerializedName("ID")
	val iD: String? = null,

	@field:SerializedName("RateService")
	val rateService: String? = null
)
