package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Leave the given room
 */
suspend fun LantaRenRepositoryImpl.leaveRoom(roomId: String) =
    getResult { lantaRenApiService.leaveRoom(roomId) }
