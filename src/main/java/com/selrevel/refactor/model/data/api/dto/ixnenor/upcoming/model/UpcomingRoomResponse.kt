/*
 * Top-level upcoming-rooms payload: the room list sits under the data key.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class UpcomingRoomResponse(
    val data: ArrayList<UpcomingRoom>
)
