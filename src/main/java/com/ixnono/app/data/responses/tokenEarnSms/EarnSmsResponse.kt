/*
 * Gson maps a JSON reply that lists earning programs along with the token balance. A missing
 * Programs key leaves the default empty list, not null.
 */
package com.ixnono.app.data.responses.tokenEarnSms

import com.google.gson.annotations.SerializedName

data class EarnSmsResponse(
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Programs")
    val programs: List<Program> = listOf(),
    @SerializedName("Success")
    val success: Boolean = false,
    @SerializedName("TokenBalance")
    val tokenBalance: Int = 0
) {
    /**
     * Each list entry reads its name from Name and its text from Instructions, and shares the
     * ProgramId key with EarnSmsDetailWithIDResponse.
     */
    data class Program(
        @SerializedName("Instructions")
        val instructions: String = "",
        @SerializedName("Logo")
        val logo: String = "",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("ProgramId")
        val programId: String = "",
        @SerializedName("Tokens")
        val tokens: Int = 0
    )
}
