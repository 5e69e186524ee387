/*
 * Gson maps a login or version-check reply onto these fields by the JSON key in each
 * SerializedName annotation, which sits on the backing field.
 */
package com.ixnono.app.data.responses.login

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor for Gson to use, and any
 * key missing from the reply stays null.
 */
data class AppLoginV3Response(
    @field:SerializedName("Status")
    val status: Boolean? = null,
    @field:SerializedName("Message")
    val message: String? = null,
    @field:SerializedName("StatusCode")
    val statusCode: Int? = null,
    @field:SerializedName("BearerToken")
    val bearerToken: String? = null,
    @field:SerializedName("OSVersion")
    val osVersion: String? = null,
    @field:SerializedName("UpdateAvailable")
    val updateAvailable: Boolean? = null,
    @field:SerializedName("ForceUpdate")
    val forceUpdate: Boolean? = null,
)
