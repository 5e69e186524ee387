/*
 * Gson maps one notification message from the JSON response onto this data class, pairing each
 * property with its capitalized JSON key through @SerializedName on the backing field.
 */
package com.ixnono.app.data.responses.notification

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so a key missing from the JSON leaves null;
 * dates stay raw strings and flags are Boolean? rather than Boolean.
 */
data class MessagesItem(

    @field:SerializedName("Category")
    val category: String? = null,

    @field:SerializedName("Message1")
    val message1: String? = null,

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("IsForwarded")
    val isForwarded: Boolean? = null,

    @field:SerializedName("IsRead")
    val isRead: Boolean? = null,

    @field:SerializedName("IsSent")
    val isSent: Boolean? = null,

    @field:SerializedName("DateRead")
    val dateRead: String? = null,

    @field:SerializedName("DateSent")
    val dateSent: String? = null,

    @field:SerializedName("UserId")
    val userId: String? = null,

    @field:SerializedName("IsTrash")
    val isTrash: Boolean? = null,

    @field:SerializedName("FromUserId")
    val fromUserId: String? = null,

    @field:SerializedName("IsSystem")
    val isSystem: Boolean? = null,

    @field:SerializedName("MessageId")
    val messageId: String? = null
)
