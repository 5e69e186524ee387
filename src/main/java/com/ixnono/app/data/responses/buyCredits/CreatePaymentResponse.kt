/*
 * Gson reply for a newly created payment: the method's name, id and logo, a nested PaymentForm, a
 * form URL and PaymentFormMethod as plain text; every field is nullable and stays null when its
 * key is absent.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class CreatePaymentResponse(

	@SerializedName("Status")
	val status: Boolean? = null,

	@SerializedName("Message")
	val message: String? = null,

	@SerializedName("PaymentFormMethod")
	val paymentFormMethod: String? = null,

	@SerializedName("PaymentMethodId")
	val paymentMethodId: String? = null,

	@SerializedName("PaymentForm")
	val paymentForm: PaymentForm? = null,

	@SerializedName("PaymentMethod")
	val paymentMethod: String? = null,

	@SerializedName("PaymentFormUrl")
	val paymentFormUrl: String? = null,

	@SerializedName("PaymentMethodLogo")
	val paymentMethodLogo: String? = null
)
