/*
 * Gson maps one page of a number-list reply onto these fields, and each Numbers entry is parsed as
 * a NumbersItem.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Numbers defaults to an empty list when its key is absent, while Page and TotalNumbers stay null,
 * so paging code must handle missing values.
 */
data class MyNumberResponse(
    @field:SerializedName("Status")
    val status: Boolean? = null,
    @field:SerializedName("Numbers")
    val numbers: List<NumbersItem> = arrayListOf(),
    @field:SerializedName("TotalNumbers")
    val totalNumbers: Int? = null,
    @field:SerializedName("Message")
    val message: String? = null,
    @field:SerializedName("Page")
    val page: Int? = null,
)
