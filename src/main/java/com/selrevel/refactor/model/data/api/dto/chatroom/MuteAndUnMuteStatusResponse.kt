/*
 * Wraps the mute or unmute data object found under the JSON key data, defaulting to an empty
 * instance.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MuteAndUnMuteStatusResponse(
    @SerializedName("data")
    val data: MuteAndUnMuteDataResponse = MuteAndUnMuteDataResponse()
)
