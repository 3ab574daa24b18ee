/*
 * Gson reads the "voice_channel_token" JSON object into the mutable LoveInfo held in data.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.loves

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.google.gson.annotations.SerializedName

data class Included(@SerializedName("voice_channel_token") var data: LoveInfo)
