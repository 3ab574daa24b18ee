package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Remove selected user from room
 */
suspend fun LantaRenRepositoryImpl.kickUser(
    roomId: String,
    userId: String
) =
    getResult { lantaRenApiService.removeUserFromRoom(roomId, userId) }
