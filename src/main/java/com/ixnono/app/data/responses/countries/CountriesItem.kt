/*
 * Describes one entry in a country list reply, holding prices, names, codes and two feature flags
 * that Gson fills from the JSON keys named in each annotation.
 */
package com.ixnono.app.data.responses.countries

import com.google.gson.annotations.SerializedName

/**
 * Prices stay Strings and must be parsed before arithmetic. Every parameter has a default, so
 * Kotlin emits a no-arg constructor for Gson to use, and absent keys keep null, or false for the
 * two flags.
 */
data class CountriesItem(

    @field:SerializedName("Id")
    val id: String? = null,

    @field:SerializedName("SingleServicePrice")
    val singleServicePrice: String? = null,

    @field:SerializedName("ISO")
    val ISO: String? = null,

    @field:SerializedName("Flag")
    val flag: String? = null,

    @field:SerializedName("MultipleServicePrice")
    val multipleServicePrice: String? = null,

    @field:SerializedName("PremiumPrice")
    val premiumPrice: String? = null,

    @field:SerializedName("Name")
    val name: String? = null,

    @field:SerializedName("Price")
    val price: String? = null,

    @field:SerializedName("SetupFee")
    val setupFee: String? = null,

    @field:SerializedName("SMSPrice")
    val smsPrice: String? = null,

    @field:SerializedName("SMSAvailable")
    val smsAvailable: Boolean = false,

    @field:SerializedName("SetupCallForwarding")
    val setupCallForwarding: Boolean = false,

    @field:SerializedName("CountryName")
    val countryName: String? = null,

    @field:SerializedName("CountryCode")
    val countryCode: String? = null,
)
