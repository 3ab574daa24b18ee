/*
 * Holds a channel name, a user and that user's permissions, each filled by Gson from its JSON key.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.google.gson.annotations.SerializedName

class ChannelInfo {
	/**
	 * Gson sets lateinit fields by reflection, so a missing key leaves one unset and reading it
	 * throws.
	 */
	@SerializedName("permissions")
	lateinit var permissions: ChannelPermissions

	@SerializedName("user")
	lateinit var user: AgoraUser

	@SerializedName("channel")
	lateinit var channel: String
}
