/*
 * Reply to a send request: Gson fills Status, Error and a Sent flag, each null when absent.
 */
package com.ixnono.app.data.responses.sendsms.sendSMS

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("Sent")
    val sent: Boolean? = null
)
