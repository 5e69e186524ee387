/*
 * One SMS record: sender, recipient, message text and date, each a nullable string kept exactly as
 * received.
 */
package com.ixnono.app.data.responses.callLogs

import com.google.gson.annotations.SerializedName

data class SmsItem(

    @field:SerializedName("Sender")
    val sender: String? = null,

    @field:SerializedName("Message")
    val message: String? = null,

    @field:SerializedName("Recipient")
    val recipient: String? = null,

    @field:SerializedName("Date")
    val date: String? = null
)
