/*
 * Gson reply where Status is text rather than a Boolean, so callers compare strings; an absent key
 * stays null, and only message can be reassigned after parsing.
 */
package com.ixnono.app.data.responses

import com.google.gson.annotations.SerializedName

data class CommonResponseString(

    @SerializedName("Error")
    val error: String? = null,

    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("Balance")
    val balance: String? = null,

    @SerializedName("Rate")
    val rate: String? = null,

    @SerializedName("Destination")
    val destination: String? = null,

    @SerializedName("Message")
    var message: String? = null,

    @SerializedName("Reserved")
    val reserved: Boolean? = null,

)
