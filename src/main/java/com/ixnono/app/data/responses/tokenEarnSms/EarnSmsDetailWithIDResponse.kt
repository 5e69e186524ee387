/*
 * Gson maps a JSON reply about one earning program, with the token balance, into this type and its
 * nested Program. Defaults on every field give a no-argument constructor, so missing keys,
 * including a missing Program object, keep these empty values.
 */
package com.ixnono.app.data.responses.tokenEarnSms

import com.google.gson.annotations.SerializedName

data class EarnSmsDetailWithIDResponse(
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Program")
    val program: Program = Program(),
    @SerializedName("Success")
    val success: Boolean = false,
    @SerializedName("TokenBalance")
    val tokenBalance: Int = 0
) {
    /**
     * Unlike the list entry in EarnSmsResponse, this reads the name from Program and the text from
     * ProgramInstructions, not Name and Instructions.
     */
    data class Program(
        @SerializedName("Logo")
        val logo: String = "",
        @SerializedName("Program")
        val program: String = "",
        @SerializedName("ProgramId")
        val programId: String = "",
        @SerializedName("ProgramInstructions")
        val programInstructions: String = "",
        @SerializedName("Tokens")
        val tokens: Int = 0,
        @SerializedName("UrlRequired")
        val urlRequired: Boolean = false,
        @SerializedName("UsernameRequired")
        val usernameRequired: Boolean = false
    )
}
