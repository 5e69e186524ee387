/*
 * Gson fills this top-level envelope of a notifications reply: a status flag, a message and the
 * nested page of notifications.
 */
package com.ixnono.app.data.responses.notification

import com.google.gson.annotations.SerializedName

data class NotificationResponse(

    @field:SerializedName("Status")
    val status: Boolean? = null,

    @field:SerializedName("Message")
    val message: String? = null,

    @field:SerializedName("Notifications")
    val notifications: Notifications? = null
)
