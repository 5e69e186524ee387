/*
 * Wraps the country list reply, read by Gson: a status, the CountriesItem entries, a total count
 * and error text.
 */
package com.ixnono.app.data.responses.countries

import com.google.gson.annotations.SerializedName

/**
 * Without a "Countries" key, the list stays empty.
 */
data class CountryResponse(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Countries")
    val countries: List<CountriesItem> = arrayListOf(),

    @field:SerializedName("Error")
    val error: String? = null,

    @field:SerializedName("TotalCountries")
    val totalCountries: Int? = null,

    @field:SerializedName("Description")
    val description: String? = null
)
