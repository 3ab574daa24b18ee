/*
 * Carries one numeric user id, bound to the JSON key "user_id".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher

import com.google.gson.annotations.SerializedName

class MuteUserInfo(
		@SerializedName("user_id") val userId: Int
)
