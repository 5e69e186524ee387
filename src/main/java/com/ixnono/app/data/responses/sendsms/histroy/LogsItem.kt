/*
 * One sent-message log entry from the SMS history; the date stays as raw, unparsed text.
 */
package com.ixnono.app.data.responses.sendsms.histroy

import com.google.gson.annotations.SerializedName

data class LogsItem(

    @field:SerializedName("Destination")
    val destination: String? = null,

    @field:SerializedName("Message")
    val message: String? = null,

    @field:SerializedName("Date")
    val date: String? = null
)
