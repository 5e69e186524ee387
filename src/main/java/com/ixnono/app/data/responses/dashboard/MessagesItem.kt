/*
 * Gson maps each object in a dashboard reply's Messages list onto one of these.
 */
package com.ixnono.app.data.responses.dashboard

import com.google.gson.annotations.SerializedName

data class MessagesItem(

	@field:SerializedName("Date")
	val date: String? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Number")
	val number: String? = null
)
