/*
 * Top-level Gson model for a number's SMS history, pairing the number, status and error with a
 * list of SMSItem records.
 */
package com.ixnono.app.data.responses.numberMessageAndCallHistory

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * SMSReceived is the only numeric field, a nullable Int, and a missing SMS key leaves an empty
 * list.
 */
data class NumberMessageHistoryResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Number")
	val number: String? = null,

	@field:SerializedName("SMS")
	val SMS: List<SMSItem> = ArrayList(),

	@field:SerializedName("Error")
	val error: String? = null,

	@field:SerializedName("SMSReceived")
	val sMSReceived: Int? = null
)
