package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Blocks raise hand for the given user
 */
suspend fun LantaRenRepositoryImpl.blockRaiseHand(userId: String) =
    getResult { lantaRenApiService.clearRaisedHandStatuses(userId) }
