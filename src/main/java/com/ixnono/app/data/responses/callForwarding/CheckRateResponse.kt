/*
 * Gson reads a rate lookup reply into nullable strings for Status, Error, Destination,
 * DestinationCountry and Rate, so callers must parse the rate text themselves.
 */
package com.ixnono.app.data.responses.callForwarding

import com.google.gson.annotations.SerializedName

data class CheckRateResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Error")
	val error: String? = null,

	@field:SerializedName("Destination")
	val destination: String? = null,

	@field:SerializedName("Rate")
	val rate: String? = null,

	@field:SerializedName("DestinationCountry")
	val DestinationCountry: String? = null
)
