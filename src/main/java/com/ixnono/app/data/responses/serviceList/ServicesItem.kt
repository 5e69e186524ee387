/*
 * One element of the Services array; every field, including ServiceID and Availability, is read as
 * a nullable string.
 */
package com.ixnono.app.data.responses.serviceList

import com.google.gson.annotations.SerializedName

data class ServicesItem(
    @SerializedName("ServiceName")
    val serviceName: String? = null,
    @SerializedName("ServiceLogo")
    val serviceLogo: String? = null,
    @SerializedName("ServiceID")
    val serviceID: String? = null,
    @SerializedName("Availability")
    val availability: String? = null
)
