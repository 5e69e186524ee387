/*
 * Gson maps an auto-renew reply onto these fields by their SerializedName keys.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Numbers is read as a single String rather than a list, and absent keys stay null.
 */
data class AutoRenewResponse(
    @field:SerializedName("Status")
    val status: Boolean? = null,
    @field:SerializedName("Numbers")
    val numbers: String? = null,
    @field:SerializedName("Message")
    val message: String? = null,
    @field:SerializedName("AutoRenew")
    val autoRenew: Boolean? = null,
)
