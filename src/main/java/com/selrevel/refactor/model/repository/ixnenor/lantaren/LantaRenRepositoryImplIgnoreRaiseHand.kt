package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Ignores raise hand of the given user
 */
suspend fun LantaRenRepositoryImpl.ignoreRaiseHand(
    roomId: String,
    userId: Int
) =
    getResult { lantaRenApiService.removeRaisedHand(roomId, userId) }
