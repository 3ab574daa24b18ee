/*
 * Request body for creating a room, serialized under its property names, which @Keep stops
 * shrinking from renaming.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class CreateRoomParams(
    var topic: String = "",
    var type: String = "",
    var hashtags: List<String> = arrayListOf(),
    var invited: ArrayList<String> = arrayListOf(),
    val interests: Array<Int?>,
    var camp_id: String? = null,
    var chatroom: String = "true"
)
