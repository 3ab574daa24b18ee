package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Allow raise hand for the given user
 */
suspend fun LantaRenRepositoryImpl.allowRaiseHand(userId: String) =
    getResult { lantaRenApiService.getRaisedHandStatuses(userId) }
