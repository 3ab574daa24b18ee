/*
 * Validates a master-moderator promotion remotely; only on success it updates the local user, room
 * permissions and title, then publishes channel and promotion events.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource

suspend fun LantaRenService.validateUserMasterModPromotion(userId: String) {
    val response = validateMasterModPromotion(roomName, userId)

    if (response.status == ApiResource.Status.SUCCESS) {
        // Master moderator role
        user.role = 1
        // Null data keeps the previous permissions, which are still sent below.
        response.data?.let {newPermissions->
            room.permissions = newPermissions
            eventBus.updatePermissions(newPermissions)
        }
        serviceManager.setTitle(room.name)

        val channelName = room.name
        val permissions = room.permissions
        val user = user
        eventBus.updateChannel(channelName, permissions, user)
        eventBus.onMasterModPromoted(user)


    }
}
