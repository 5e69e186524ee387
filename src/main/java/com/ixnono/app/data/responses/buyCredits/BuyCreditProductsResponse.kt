/*
 * Gson reply listing products to buy; if Products is absent, the list keeps its empty default
 * instead of null.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class BuyCreditProductsResponse(

	@SerializedName("Status")
	val status: Boolean? = null,

	@SerializedName("Products")
	val products: List<ProductsItem> = ArrayList(),

	@SerializedName("Message")
	val message: String? = null
)
