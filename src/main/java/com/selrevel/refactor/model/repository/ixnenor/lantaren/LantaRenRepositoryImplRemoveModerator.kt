package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Remove the moderator role from the given user
 */
suspend fun LantaRenRepositoryImpl.removeModerator(
    roomId: String,
    userId: Int?
) =
    getResult { lantaRenApiService.demoteSelf(roomId, userId) }
