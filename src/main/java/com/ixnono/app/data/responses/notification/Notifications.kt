/*
 * Gson fills one page of notification messages together with its paging counters and flags.
 */
package com.ixnono.app.data.responses.notification

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing Messages or hasNext key leaves an empty ArrayList or
 * false.
 */
data class Notifications(

    @field:SerializedName("Messages")
    val messages: List<MessagesItem> = ArrayList(),

    @field:SerializedName("TotalMessages")
    val totalMessages: Int? = null,

    @field:SerializedName("Page")
    val page: Int? = null,

    @field:SerializedName("hasNext")
    val hasNext: Boolean = false,

    @field:SerializedName("startNr")
    val startNr: Int? = null,

    @field:SerializedName("endNr")
    val endNr: Int? = null
)
