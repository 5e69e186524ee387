/*
 * Holds a profile's personal details as parsed by Gson, with each field bound to a PascalCase JSON
 * key through @SerializedName.
 */
package com.ixnono.app.data.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that field null.
 * Only dateAdded is val; the rest can be reassigned after parsing.
 */
data class Personal(
    @SerializedName("DefaultISO")
    var defaultISO: String? = null,
    @SerializedName("UserId")
    var userId: String? = null,
    @SerializedName("Phone")
    var phone: String? = null,
    @SerializedName("Website")
    var website: String? = null,
    @SerializedName("Bio")
    var bio: String? = null,
    @SerializedName("DateAdded")
    val dateAdded: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Email")
    var email: String? = null,
    @SerializedName("Logo")
    var logo: String? = null,
    @SerializedName("About")
    var about: String? = null,
    @SerializedName("Location")
    var location: String? = null
)
