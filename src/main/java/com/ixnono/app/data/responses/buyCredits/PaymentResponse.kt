/*
 * Carries the Message and Status fields of a JSON reply, mapped by Gson.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Boolean
)
