/*
 * Rejoins the stored room by name and, on success, replaces the room while carrying each previous
 * stage user's mute flag over by matching id, then publishes the new room. Logging is re-enabled
 * whatever the join status.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room

class ReconnectionAction(
    private val service: LantaRenService
) {

    suspend fun invoke() {
        val joinResponse = service.lantaRenUseCase.lantaRenRepository.joinRoom(service.roomName)
        if (joinResponse.status == ApiResource.Status.SUCCESS) {
            val newRoom = Room.mapOf(joinResponse.data!!.success)

            // keep the mute state of users who were already on stage
            service.room.stage_users.forEach { listener ->
                val listenerInNewRoom =
                    newRoom.stage_users.firstOrNull { it.id == listener.id }
                // Stage users missing from the new room are skipped.
                listenerInNewRoom?.isMuted = listener.isMuted
            }
            service.room = newRoom
            service.eventBus.updateRoom(
                service.room
            )
        } else if (joinResponse.status == ApiResource.Status.ERROR) {
            // Passes true only for a 404, and false for any other error code.
            service.eventBus.onRejoinFailed(joinResponse.code == 404)
        }

        service.loggingEnabled = true
    }
}
