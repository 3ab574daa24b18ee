package app.common.extensions

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * Whether the user with this id is on the room's stage, and that stage user.
 */
fun Room.findUserOnStage(userId: Int): Pair<Boolean, AgoraUser?> {
    val user = stage_users.firstOrNull { it.id == userId }
    return Pair(user != null, user)
}
