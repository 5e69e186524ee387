/*
 * Gson maps a read-all reply's Message and Status keys onto these mutable properties.
 */
package com.ixnono.app.data.responses.notification

import com.google.gson.annotations.SerializedName

data class ReadAllNotification(

    @field:SerializedName("Message")
    var message: String,

    @field:SerializedName("Status")
    var status: Boolean
)
