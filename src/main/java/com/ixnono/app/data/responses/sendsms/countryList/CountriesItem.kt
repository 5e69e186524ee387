/*
 * One country entry from the country list; Gson fills its name and string id.
 */
package com.ixnono.app.data.responses.sendsms.countryList

import com.google.gson.annotations.SerializedName

data class CountriesItem(

    @field:SerializedName("Country")
    val country: String? = null,

    @field:SerializedName("Id")
    val id: String? = null
)
