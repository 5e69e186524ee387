/*
 * One call record decoded by Gson: caller, destination and its country, direction flags, length
 * and date, all nullable so that absent keys stay null.
 */
package com.ixnono.app.data.responses.callLogs

import com.google.gson.annotations.SerializedName

/**
 * Direction comes as three separate Booleans; callLength and date stay unparsed strings.
 */
data class CallsItem(

	@field:SerializedName("CLI")
	val cLI: String? = null,

	@field:SerializedName("Destination")
	val destination: String? = null,

	@field:SerializedName("DestinationCountry")
	val destinationCountry: String? = null,

	@field:SerializedName("Outbound")
	val outbound: Boolean? = null,

	@field:SerializedName("Missed")
	val missed: Boolean? = null,

	@field:SerializedName("Inbound")
	val inbound: Boolean? = null,

	@field:SerializedName("CallLength")
	val callLength: String? = null,

	@field:SerializedName("Date")
	val date: String? = null
)
