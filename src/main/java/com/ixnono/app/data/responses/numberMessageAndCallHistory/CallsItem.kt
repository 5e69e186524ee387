/*
 * Holds one call record from a Gson-parsed history response, with each field read from the JSON
 * key named in its annotation.
 */
package com.ixnono.app.data.responses.numberMessageAndCallHistory

import com.google.gson.annotations.SerializedName

/**
 * Every value, including amount, length and date, stays an unparsed string and is null when its
 * key is absent.
 */
data class CallsItem(

	@field:SerializedName("CLI")
	val CLI: String? = null,

	@field:SerializedName("Destination")
	val destination: String? = null,

	@field:SerializedName("CallDirection")
	val callDirection: String? = null,

	@field:SerializedName("BilledAmount")
	val billedAmount: String? = null,

	@field:SerializedName("CallLength")
	val callLength: String? = null,

	@field:SerializedName("Date")
	val date: String? = null
)
