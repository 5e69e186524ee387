/*
 * Gson reply listing Product entries with Status and Message; a missing Products key leaves an
 * empty list.
 */
package com.ixnono.app.data.responses.tokenBuy

import com.google.gson.annotations.SerializedName

data class TokenBuyResponse(
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Products")
    val products: List<Product> =  ArrayList(),
    @SerializedName("Status")
    val status: Boolean =  false
)
