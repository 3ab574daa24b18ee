package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Check the subscribe action for the given user
 */
suspend fun LantaRenRepositoryImpl.checkUserSubscribe(userId: Int) =
    getResult { lantaRenApiService.subscribeToUser(userId) }
