/*
 * Asks the API for one room's unlock status by room id and returns its reply directly.
 */
package com.selrevel.refactor.model.repository.ixnenor

suspend inline fun RoomRepositoryImpl.isExclusiveRoomUnlocked(
    roomId: String
) = api.getRoomUnlockStatus(roomId)
