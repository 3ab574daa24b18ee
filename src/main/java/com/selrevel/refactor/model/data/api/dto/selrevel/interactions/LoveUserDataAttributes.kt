/*
 * Holds a user's given-loves count, user id, love amount and viewed flag, each bound to its own
 * JSON key.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

import com.google.gson.annotations.SerializedName

data class LoveUserDataAttributes(
		@SerializedName("gived_loves") val givedLoves: Int,
		@SerializedName("user_id") val userId: Int,
		val liked: Boolean? = null,
		@SerializedName("loves_amount") val loves_amount: Double,
		@SerializedName("viewed") val viewed: Boolean,
)
