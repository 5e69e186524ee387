/*
 * Gson model for one page of history: call and SMS records in separate lists, status and error
 * text, and paging fields TotalPages, Page and HasNext.
 */
package com.ixnono.app.data.responses.callLogs

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave the lists empty and hasNext
 * false.
 */
data class CallLogsResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Total")
    val total: Int? = null,
    @SerializedName("Calls")
    val calls: MutableList<CallsItem> = ArrayList(),
    @SerializedName("SMS")
    val smsHistory: MutableList<SmsItem> = ArrayList(),
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("TotalPages")
    val totalPages: Int? = null,
    @SerializedName("Page")
    val page: Int? = null,
    @SerializedName("HasNext")
    val hasNext: Boolean = false
)
