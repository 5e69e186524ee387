/*
 * One payment method; SortOrder is a nullable Int, so code that sorts by it must handle missing
 * values.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class MethodsItem(

	@SerializedName("SortOrder")
	val sortOrder: Int? = null,

	@SerializedName("Id")
	val id: String? = null,

	@SerializedName("Method")
	val method: String? = null
)
