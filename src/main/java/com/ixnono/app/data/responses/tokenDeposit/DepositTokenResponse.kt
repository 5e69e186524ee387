/*
 * Gson reply holding an EthAddress string with Success and Message; its flag key is Success, not
 * Status.
 */
package com.ixnono.app.data.responses.tokenDeposit

import com.google.gson.annotations.SerializedName

data class DepositTokenResponse(
    @SerializedName("EthAddress")
    val ethAddress: String = "",
    @SerializedName("Message")
    val message: String =  "",
    @SerializedName("Success")
    val success: Boolean =  false
)
