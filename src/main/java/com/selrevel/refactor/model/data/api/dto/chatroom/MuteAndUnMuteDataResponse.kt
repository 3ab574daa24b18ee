/*
 * Gson fills this model of a mute or unmute result from the keys type, id and attributes, and
 * absent keys keep defaults such as -1 for id.
 */
package com.selrevel.refactor.model.data.api.dto.chatroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MuteAndUnMuteDataResponse(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("attributes")
    val attributes: MuteAndUnMuteDataAttributesResponse = MuteAndUnMuteDataAttributesResponse()
)
