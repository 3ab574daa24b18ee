package app.core.utils

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * A ghost is a user held in the room who is not connected to it.
 */
fun isGhost(user: AgoraUser): Boolean = !user.isConnected

/**
 * Puts the given user in place of the entry with the same id, on the stage or in the audience.
 */
fun Room.updateUser(user: AgoraUser) {
    stage_users = stage_users.map { if (it.id == user.id) user else it }
    audience_users = audience_users.map { if (it.id == user.id) user else it }
}

