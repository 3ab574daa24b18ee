/*
 * Wraps a LoveUserDataAttributes object read from the JSON key "attributes".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

import com.google.gson.annotations.SerializedName

data class LoveInteractionUserData(
		@SerializedName("attributes") val attributes: LoveUserDataAttributes,
)
