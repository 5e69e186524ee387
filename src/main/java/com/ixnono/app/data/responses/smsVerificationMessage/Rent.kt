/*
 * Gson fills this object from the nested Rent key of a verification-message reply; each value is
 * kept as a nullable string.
 */
package com.ixnono.app.data.responses.smsVerificationMessage

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class Rent(

	@field:SerializedName("oneDay")
	val oneDay: String? = null,

	@field:SerializedName("twoDay")
	val twoDay: String? = null,

	@field:SerializedName("sevenDay")
	val sevenDay: String? = null,

	@field:SerializedName("threeDay")
	val threeDay: String? = null,

	@field:SerializedName("rentalLink")
	val rentalLink: String? = null
)
