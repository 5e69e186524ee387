/*
 * Gson model for the balance nested in a call forwarding balance reply: two amount strings, each
 * with a matching nullable Boolean flag.
 */
package com.ixnono.app.data.responses.forwardBalance

import com.google.gson.annotations.SerializedName

data class Balance(
	@SerializedName("ForwardBalance")
	val forwardBalance: String? = null,

	@SerializedName("HasBalance")
	val hasBalance: Boolean? = null,

	@SerializedName("Balance")
	val balance: String? = null,

	@SerializedName("HasForwardBalance")
	val hasForwardBalance: Boolean? = null
)
