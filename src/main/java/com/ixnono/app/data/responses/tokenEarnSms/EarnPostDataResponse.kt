/*
 * Gson fills this reply to an earn post; defaults on every field keep missing keys empty or false.
 */
package com.ixnono.app.data.responses.tokenEarnSms

import com.google.gson.annotations.SerializedName

data class EarnPostDataResponse(
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("ProgramName")
    val programName: String = "",
    @SerializedName("Success")
    val success: Boolean = false
)
