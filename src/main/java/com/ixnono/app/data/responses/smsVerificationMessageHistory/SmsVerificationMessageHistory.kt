/*
 * Gson reads one page of message history into this class, with the entries in numbers and the
 * paging figures beside them.
 */
package com.ixnono.app.data.responses.smsVerificationMessageHistory

import com.google.gson.annotations.SerializedName

/**
 * When the Numbers or TotalNumbers key is missing, numbers stays an empty list and totalNumbers
 * stays zero; the other fields stay null.
 */
data class SmsVerificationMessageHistory(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Numbers")
	val numbers: List<NumbersItem> = ArrayList(),

	@field:SerializedName("PageSize")
	val pageSize: Int? = null,

	@field:SerializedName("TotalNumbers")
	val totalNumbers: Int = 0,

	@field:SerializedName("Error")
	val error: String? = null,

	@field:SerializedName("TotalPages")
	val totalPages: Int? = null,

	@field:SerializedName("Page")
	val page: Int? = null
)
