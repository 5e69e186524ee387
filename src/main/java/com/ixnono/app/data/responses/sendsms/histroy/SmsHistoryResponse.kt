/*
 * Gson maps an SMS history reply; every parameter has a default, so a missing TotalSMS reads as 0
 * and missing Logs as an empty list.
 */
package com.ixnono.app.data.responses.sendsms.histroy

import com.google.gson.annotations.SerializedName

data class SmsHistoryResponse(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Error")
    val error: String? = null,

    @field:SerializedName("TotalSMS")
    val totalSMS: Int = 0,

    @field:SerializedName("Page")
    val page: Int? = null,

    @field:SerializedName("Logs")
    val logs: List<LogsItem> = ArrayList()
)
