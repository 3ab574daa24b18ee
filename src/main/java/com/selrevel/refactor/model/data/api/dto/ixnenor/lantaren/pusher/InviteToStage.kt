/*
 * Wraps the stage invitation details found under the JSON key "data".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.pusher

import com.google.gson.annotations.SerializedName

class InviteToStage {
	@SerializedName("data")
	lateinit var data: InviteToStageInfo
}
