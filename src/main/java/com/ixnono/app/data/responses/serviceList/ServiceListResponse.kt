/*
 * Models the service list reply, whose Services array Gson maps to ServicesItem entries.
 */
package com.ixnono.app.data.responses.serviceList

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave Services empty and ActiveServices zero.
 */
data class ServiceListResponse(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Services")
    val services: List<ServicesItem> = ArrayList(),
    @SerializedName("ActiveServices")
    val activeServices: Int = 0,
    @SerializedName("Error")
    val error: String? = null
)
