/*
 * Holds a payment form read from JSON by Gson, with each property bound by @SerializedName to its
 * JSON key, as wMAmount is bound to "WMAmount".
 */
package com.ixnono.app.data.responses.buyCredits

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also generates a no-argument
 * constructor and keys missing from the JSON stay null. wMAmount is typed Any?, so Gson fills it
 * with a Double for a JSON number or a String for text. directWallet and walletID are Booleans,
 * unlike the string fields around them.
 */
data class PaymentForm(
    @SerializedName("Amount")
    val amount: String? = null,
    @SerializedName("Product")
    val product: String? = null,
    @SerializedName("ProductId")
    val productId: String? = null,
    @SerializedName("WMAmount")
    val wMAmount: Any? = null,
    @SerializedName("TransactionId")
    val transactionId: String? = null,
    @SerializedName("ProductNr")
    val productNr: String? = null,
    @SerializedName("Price")
    val price: String? = null,
    @SerializedName("DirectWallet")
    val directWallet: Boolean? = null,
    @SerializedName("Signature")
    val signature: String? = null,
    @SerializedName("WMPID")
    val WMPID: String? = null,
    @SerializedName("ProductDescription")
    val productDescription: String? = null,
    @SerializedName("PaymentNumber")
    val paymentNumber: String? = null,
    @SerializedName("ProductCurrency")
    val productCurrency: String? = null,
    @SerializedName("MerchantID")
    val merchantID: String? = null,
    @SerializedName("CustomerId")
    val customerId: String? = null,
    @SerializedName("WalletID")
    val walletID: Boolean? = null,
    @SerializedName("PSID")
    val PSID: String? = null,
    @SerializedName("PSCurrency")
    val PSCurrency: String? = null,
    @SerializedName("Merchant")
    val merchant: String? = null,
    @SerializedName("pid")
    val pid: String? = null,
    @SerializedName("coin")
    val coin: String? = null
)
