/*
 * Gson entry for one product: id, a Double price and product text, each empty or zero when absent.
 */
package com.ixnono.app.data.responses.tokenBuy

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("Id")
    val id: String = "",
    @SerializedName("Price")
    val price: Double =  0.0,
    @SerializedName("Product")
    val product: String = ""
)
