/*
 * Gson model for the call forwarding balance reply, wrapping a nested Balance with success, return
 * and message fields.
 */
package com.ixnono.app.data.responses.forwardBalance

import com.google.gson.annotations.SerializedName

data class CallForwardingBalanceResponse(
	@SerializedName("Return")
	val returns: String? = null,

	@SerializedName("Message")
	val message: String? = null,

	@SerializedName("Balance")
	val balance: Balance? = null,

	@SerializedName("Success")
	val success: Boolean? = null
)
