/*
 * Validates a moderator promotion remotely; on success it sets the local role, adopts any returned
 * permissions and broadcasts channel state and the promotion.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource

suspend fun LantaRenService.validateUserModPromotion(userId: String) {
    val response = validateUserModPromotionUseCase(roomName, userId)

    if (response.status == ApiResource.Status.SUCCESS) {
        // Moderator role
        user.role = 2
        response.data?.let {newPermissions->
            room.permissions = newPermissions
            eventBus.updatePermissions(newPermissions)
        }

        val channelName = room.name
        val permissions = room.permissions
        // Local copy so both events receive the same user reference.
        val user = user
        broadcastChannelPermissions(channelName, permissions, user)
        eventBus.onModPromoted(user)

    }
}
