/*
 * Wraps an UnblockUserData object read from the JSON key "data".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.blockedusers

import com.google.gson.annotations.SerializedName

class UnblockUserResponse {
	@SerializedName("data")
	lateinit var data: UnblockUserData
}
