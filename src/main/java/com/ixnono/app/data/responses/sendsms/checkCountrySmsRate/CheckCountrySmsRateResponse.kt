/*
 * Gson maps the rate-check reply's capitalised JSON keys onto these fields; rate arrives as text,
 * so callers must parse it themselves, and any missing key leaves its field null.
 */
package com.ixnono.app.data.responses.sendsms.checkCountrySmsRate

import com.google.gson.annotations.SerializedName

data class CheckCountrySmsRateResponse(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Error")
    val error: String? = null,

    @field:SerializedName("Rate")
    val rate: String? = null,

    @field:SerializedName("Country")
    val country: String? = null,

    @field:SerializedName("Prefix")
    val prefix: String? = null,

    @field:SerializedName("Route")
    val route: Boolean? = null,

    @field:SerializedName("Message")
    val message: String? = null
)
