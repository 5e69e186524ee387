/*
 * One element of the Clis array; Gson fills each nullable field from its capitalised JSON key,
 * leaving absent keys null.
 */
package com.ixnono.app.data.responses.sendsms.numberList

import com.google.gson.annotations.SerializedName

data class ClisItem(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Number")
    val number: String? = null,
    @SerializedName("Country")
    val country: String? = null,
    @SerializedName("Id")
    val id: String? = null
)
