/*
 * Gson-read reply to closing an account, with each field filled from the capitalised JSON key
 * named in its annotation.
 */
package com.ixnono.app.data.responses.closeAccount

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null; the "ActiveDeletion" key fills activationDeletion.
 */
data class CloseAccountResponse(

    @field:SerializedName("Status")
    val status: Boolean? = null,

    @field:SerializedName("ActiveDeletion")
    val activationDeletion: Boolean? = null,

    @field:SerializedName("ConfirmationCode")
    val confirmationCode: String? = null,

    @field:SerializedName("Message")
    val message: String? = null,

    @field:SerializedName("AccountRemoved")
    val accountRemoved: Boolean? = null,

    @field:SerializedName("HasBalance")
    val hasBalance: Boolean? = null,

    @field:SerializedName("Balance")
    val balance: Double? = null
)
