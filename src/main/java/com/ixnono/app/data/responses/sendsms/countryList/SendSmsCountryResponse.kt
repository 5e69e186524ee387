/*
 * Gson maps the country-list reply; all parameters have defaults, so a missing Countries key
 * leaves an empty list rather than null.
 */
package com.ixnono.app.data.responses.sendsms.countryList

import com.google.gson.annotations.SerializedName

data class SendSmsCountryResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Countries")
	val countries: List<CountriesItem> = ArrayList(),

	@field:SerializedName("Error")
	val error: String? = null
)
