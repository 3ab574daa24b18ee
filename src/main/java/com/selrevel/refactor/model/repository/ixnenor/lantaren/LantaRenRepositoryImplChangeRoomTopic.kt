package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Change the room's topic
 */
suspend fun LantaRenRepositoryImpl.changeRoomTopic(roomId: String, topic: String) =
    getResult { lantaRenApiService.updateRoomTopic(roomId, topic) }
