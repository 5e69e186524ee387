/*
 * Holds one entry of the message history that Gson reads from the Numbers list, pairing a number
 * with its service, message and received date.
 */
package com.ixnono.app.data.responses.smsVerificationMessageHistory

import com.google.gson.annotations.SerializedName

/**
 * Number, message, service and dateReceived are var, so they can be reassigned after parsing; the
 * rest are read-only, and the Reserve key feeds reserved.
 */
data class NumbersItem(

	@field:SerializedName("Number")
	var number: String? = null,

	@field:SerializedName("ISO")
	val ISO: String? = null,

	@field:SerializedName("Message")
	var message: String? = null,

	@field:SerializedName("Service")
	var service: String? = null,

	@field:SerializedName("DateReceived")
	var dateReceived: String? = null,

	@field:SerializedName("ServiceId")
	val serviceId: String? = null,

	@field:SerializedName("Reuse")
	val reuse: Boolean? = null,

	@field:SerializedName("Reserve")
	val reserved: Boolean? = null
)
