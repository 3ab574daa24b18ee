/*
 * Carries a channel, a display name and a numeric user id.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher

import com.google.gson.annotations.SerializedName

class InviteToStageInfo {
	@SerializedName("channel")
	lateinit var channel: String

	/**
	 * The "displayName" key maps to userName, and a missing key leaves the empty string or zero.
	 */
	@SerializedName("displayName")
	var userName: String = ""

	@SerializedName("user_id")
	var userId: Int = 0
}
