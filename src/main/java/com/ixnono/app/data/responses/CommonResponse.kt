/*
 * Gson maps each capitalised JSON key onto a nullable field, so an absent key stays null; balances
 * arrive as text, and only message can be reassigned.
 */
package com.ixnono.app.data.responses

import com.google.gson.annotations.SerializedName

data class CommonResponse(

    @SerializedName("Message")
    var message: String? = null,

    @SerializedName("Status")
    val status: Boolean? = null,

    @SerializedName("Balance")
    val balance: String? = null,

    @SerializedName("CallForwardingBalance")
    val callForwardingBalance: String? = null,

    @SerializedName("Success")
    val success: Boolean? = null,

)
