/*
 * Holds one SMS entry with its sender, send date and text, each a nullable string read from the
 * matching JSON key.
 */
package com.ixnono.app.data.responses.numberMessageAndCallHistory

import com.google.gson.annotations.SerializedName

data class SMSItem(

	@field:SerializedName("Sender")
	val sender: String? = null,

	@field:SerializedName("DateSent")
	val dateSent: String? = null,

	@field:SerializedName("Message")
	val message: String? = null
)
