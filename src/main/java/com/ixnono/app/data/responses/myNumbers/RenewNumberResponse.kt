/*
 * Carries the Gson-parsed reply to renewing a number, with price, expiry and balance kept as raw
 * strings.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Unlike the purchase reply, ready is nullable here, so a missing key yields null rather than
 * false. sMSEnabled behaves the same way.
 */
data class RenewNumberResponse(

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("Ready")
	val ready: Boolean? = null,

	@SerializedName("Number")
	val number: String? = null,

	@SerializedName("Price")
	val price: String? = null,

	@SerializedName("SMSEnabled")
	val sMSEnabled: Boolean? = null,

	@SerializedName("Error")
	val error: String? = null,

	@SerializedName("Country")
	val country: String? = null,

	@SerializedName("Expires")
	val expires: String? = null,

	@SerializedName("Balance")
	val balance: String? = null
)
