/*
 * Holds one product entry from JSON, with Price, Product and Id kept as nullable strings.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

data class ProductsItem(
    @SerializedName("Price")
    val price: String? = null,
    @SerializedName("Product")
    val product: String? = null,
    @SerializedName("Id")
    val id: String? = null
)
