/*
 * Gson maps a verification-message reply onto this class, renaming the capitalized JSON keys to
 * Kotlin fields and reading the nested rent details into a Rent object.
 */
package com.ixnono.app.data.responses.smsVerificationMessage

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing flag reads as null rather than false;
 * Balance is kept as text.
 */
data class SmsVerificationMessageResponse(

	@field:SerializedName("CheckOther")
	val checkOther: Boolean? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("CanRent")
	val canRent: Boolean? = null,

	@field:SerializedName("Reuse")
	val reuse: Boolean? = null,

	@field:SerializedName("SMS")
	val sMS: Boolean? = null,

	@field:SerializedName("Balance")
	val balance: String? = null,

	@field:SerializedName("Success")
	val success: Boolean? = null,

	@field:SerializedName("Rent")
	val rent: Rent? = null
)
