/*
 * Gson model of a payment-methods reply, where Status and Message wrap a list of Method entries.
 */
package com.ixnono.app.data.responses.tokenBuy

import com.google.gson.annotations.SerializedName

data class PaymentTokenBuyResponse(
    @SerializedName("Message")
    val message: String=  "",
    @SerializedName("Methods")
    val methods: List<Method> =  ArrayList(),
    @SerializedName("Status")
    val status: Boolean = false
) {
    /**
     * Every property has a default, so keys missing from the reply parse as empty text or zero.
     */
    data class Method(
        @SerializedName("Id")
        val id: String = "",
        @SerializedName("Method")
        val method: String = "",
        @SerializedName("SortOrder")
        val sortOrder: Int = 0
    )
}
