/*
 * Fetches a room's user list, returned wrapped in an ApiResource by getResult.
 */
package com.selrevel.refactor.ixnenor

import com.selrevel.networking.model.ApiResource
import api.endpoints.RoomUsersApi

suspend fun VoiceServiceRepository.getRoomUsers(roomId: String): ApiResource<RoomUsersApi> = getResult {
    voiceServiceApi.getRoomUsers(roomId)
}
