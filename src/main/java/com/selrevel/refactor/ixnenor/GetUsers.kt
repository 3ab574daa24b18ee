/*
 * Fetches the room's users for roomName and, on the first Status constant, copies them into the
 * room and posts a room update.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.service.GetRoomUsersResponse

suspend fun LantaRenService.getUsers() {

    val apiResponseModel = getRoomUsersUseCase.voiceServiceRepository.getRoomUsers(roomName)
    if (apiResponseModel.status == ApiResource.Status.values()[0]) {
        val body = apiResponseModel.data as GetRoomUsersResponse?
        room.stageUsers = body?.data?.users
        room.audienceUsers = body?.data?.users
        // A missing body or data gives a web user count of 0.
        room.user_count_web = body?.data?.countWebUser ?: 0
        eventBus.postRoomUpdated(room)
    }
}
