/*
 * Sends a master-moderator demotion for roomName; on the first Status constant, it sets role 2
 * locally, broadcasts permissions and posts a role change.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource

suspend fun LantaRenService.demoteToModerator() {
    val apiResponseModel = demoteMasterMod.lantaRenRepository.demoteMasterMod(
        roomName
    )
    if (apiResponseModel.status == ApiResource.Status.values()[0]) {
        user.role = 2
        // The stage entry is matched by id; if none matches, only user.role changes.
        val user1 = room.stage_users.find {  user.id== it.id }
        user1?.role = 2
        broadcastChannelPermissions(room.name, room.permissions, user)
        eventBus.postRoleChanged(user)
    }
}
