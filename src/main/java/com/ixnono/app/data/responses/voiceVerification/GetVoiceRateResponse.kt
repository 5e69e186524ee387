/*
 * Holds a voice-rate reply parsed by Gson, mapping capitalized JSON keys to nullable string fields
 * that stay null when a key is missing.
 */
package com.ixnono.app.data.responses.voiceVerification

import com.google.gson.annotations.SerializedName

data class GetVoiceRateResponse(
    @SerializedName("Rate")
    val rate: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Number")
    val number: String? = null,
    @SerializedName("Error")
    val error: String? = null,
    @SerializedName("SecurityId")
    val securityId: String? = null
)
