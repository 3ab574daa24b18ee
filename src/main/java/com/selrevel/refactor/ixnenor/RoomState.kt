package com.selrevel.refactor.ixnenor

import androidx.annotation.Keep
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room

/**
 * State for room
 */
@Keep
data class RoomState(
        val room: Room,
        val userId: Int,
        val roomToken: String,
        val roomName: String
)
