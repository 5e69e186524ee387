/*
 * Gson fills this reply from JSON, mapping each capitalised key to a nullable property, so any key
 * left out stays null; Status is a boolean here, and the nested PaymentForm object is read as
 * PaymentForms.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("Status")
	val status: Boolean? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("PaymentFormMethod")
	val paymentFormMethod: String? = null,

	@field:SerializedName("PaymentMethodId")
	val paymentMethodId: String? = null,

	@field:SerializedName("PaymentForm")
	val paymentForm: PaymentForms? = null,

	@field:SerializedName("PaymentMethod")
	val paymentMethod: String? = null,

	@field:SerializedName("PaymentFormUrl")
	val paymentFormUrl: String? = null,

	@field:SerializedName("PaymentMethodLogo")
	val paymentMethodLogo: String? = null
)
