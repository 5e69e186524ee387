/*
 * Gson maps a number-cancellation reply onto these fields by the JSON key in each SerializedName
 * annotation.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Status is a String here rather than a Boolean, so callers compare text, and Removed carries the
 * outcome as a nullable Boolean.
 */
data class CancelNumberResponse(
    @field:SerializedName("Status")
    val status: String? = null,
    @field:SerializedName("Number")
    val number: String? = null,
    @field:SerializedName("Error")
    val error: String? = null,
    @field:SerializedName("Removed")
    val removed: Boolean? = null,
    @field:SerializedName("NumberId")
    val numberId: String? = null,
)
