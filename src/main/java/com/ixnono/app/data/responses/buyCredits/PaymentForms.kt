/*
 * Holds a shorter payment form from JSON, with keys mapped by Gson through @SerializedName.
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

/**
 * Unlike in PaymentForm, Price is a Double here.
 */
data class PaymentForms(
    @SerializedName("Price")
    val price: Double? = null,
    @SerializedName("Product")
    val product: String? = null,
    @SerializedName("pid")
    val pid: String? = null,
    @SerializedName("coin")
    val coin: String? = null
)
