/*
 * Asks the use case to remove a moderator for the stored room name with a null second argument,
 * and only on success sets the local role to 3, rebroadcasts permissions and publishes the user.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource

class RemoveModeratorAction(
    private val service: LantaRenService
) {

    suspend fun invoke() {
        val removeModResp = service.removeModeratorUseCase.removeModerator(service.roomName, null)
        if (removeModResp.status == ApiResource.Status.SUCCESS) {
            // update the local user's role and notify the room
            service.user.role = 3
            service.broadcastChannelPermissions(
                service.room.name,
                service.room.permissions,
                service.user
            )
            service.eventBus.updateUser(
                service.user
            )
        }
    }
}
