/*
 * Carries the Gson-parsed reply to buying an SMS number: status or error text, the number with its
 * country, service and expiry, and the balance.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Only ready is non-null, and it defaults to false when the key is absent.
 */
data class PurchaseSMSNumberResponse(

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("ExpiryDate")
	val expiryDate: String? = null,

	@SerializedName("Number")
	val number: String? = null,

	@SerializedName("Error")
	val error: String? = null,

	@SerializedName("Country")
	val country: String? = null,

	@SerializedName("Service")
	val service: String? = null,

	@SerializedName("Balance")
	val balance: String? = null,

	@SerializedName("Ready")
	val ready: Boolean = false
)
