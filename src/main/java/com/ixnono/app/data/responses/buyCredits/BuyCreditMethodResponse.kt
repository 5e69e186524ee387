/*
 * Gson reply listing payment methods; if Methods is absent, the list keeps its empty default
 * instead of null.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class BuyCreditMethodResponse(

	@SerializedName("Status")
	val status: Boolean? = null,

	@SerializedName("Message")
	val message: String? = null,

	@SerializedName("Methods")
	val methods: List<MethodsItem> = ArrayList()
)
