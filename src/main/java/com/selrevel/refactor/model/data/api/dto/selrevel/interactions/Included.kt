/*
 * Lists LoveInteractionData entries read from the JSON key "users" and exposes them as data.
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.interactions

import com.google.gson.annotations.SerializedName

class Included(
		@SerializedName("users") val data: ArrayList<LoveInteractionData>,
)
