/*
 * Gson reads a reply holding NumbersItem entries plus a textual Status, an Error and a Count; all
 * parameters have defaults, so a missing Numbers key gives an empty list.
 */
package com.ixnono.app.data.responses.callForwarding

import com.google.gson.annotations.SerializedName

data class CallFowardingNumberResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Numbers")
	val numbers: List<NumbersItem> = arrayListOf(),

	@field:SerializedName("Error")
	val error: String? = null,

	@field:SerializedName("Count")
	val count: Int? = null
)
