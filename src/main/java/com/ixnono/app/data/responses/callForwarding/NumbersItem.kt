/*
 * Gson reads one entry of CallFowardingNumberResponse.numbers here, with destination, country,
 * number and per-minute price as text and ForwardId as the only integer field.
 */
package com.ixnono.app.data.responses.callForwarding

import com.google.gson.annotations.SerializedName

data class NumbersItem(

	@field:SerializedName("Destination")
	val destination: String? = null,

	@field:SerializedName("PerMinute")
	val perMinute: String? = null,

	@field:SerializedName("Number")
	val number: String? = null,

	@field:SerializedName("Country")
	val country: String? = null,

	@field:SerializedName("ForwardId")
	val forwardId: Int? = null
)
