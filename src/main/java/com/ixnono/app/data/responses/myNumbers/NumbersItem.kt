/*
 * Holds one number entry parsed by Gson from a JSON object, mapping each capitalised key to a
 * field. Dates, days remaining and type stay raw strings.
 */
package com.ixnono.app.data.responses.myNumbers

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep their
 * defaults: isActive and isSMS fall back to false, while isVoice, autoRenew and canRenew fall back
 * to true.
 */
data class NumbersItem(

	@SerializedName("IsExpired")
	val isExpired: Boolean? = null,

	@SerializedName("DaysRemaining")
	val daysRemaining: String? = null,

	@SerializedName("IsPremium")
	val isPremium: Boolean? = null,

	@SerializedName("IsActive")
	val isActive: Boolean = false,

	@SerializedName("Service")
	val service: String? = null,

	@SerializedName("DateExpired")
	val dateExpired: String? = null,

	@SerializedName("Type")
	val type: String? = null,

	@SerializedName("Number")
	val number: String? = null,

	@SerializedName("IsSMS")
	val isSMS: Boolean = false,

	@SerializedName("Country")
	val country: String? = null,

	@SerializedName("Id")
	val id: String? = null,

	@SerializedName("DateActivated")
	val dateActivated: String? = null,

	@SerializedName("IsVoice")
	val isVoice: Boolean = true,

	@SerializedName("AutoRenew")
	val autoRenew: Boolean = true,

	@SerializedName("CanRenew")
	val canRenew: Boolean = true
)
