/*
 * Combines the "data" list of attribute wrappers with the "included" section, exposed as users and
 * usersData.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

import com.google.gson.annotations.SerializedName

class LoveInteractionsResponse(
		@SerializedName("data")
		val users: ArrayList<LoveInteractionUserData>,
		@SerializedName("included")
		val usersData: Included,
)
