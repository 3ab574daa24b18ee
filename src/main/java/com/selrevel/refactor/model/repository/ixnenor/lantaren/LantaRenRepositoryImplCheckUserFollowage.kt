package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Check the follow status of the given user
 */
suspend fun LantaRenRepositoryImpl.checkUserFollowage(userId: Int) =
    getResult { lantaRenApiService.getFollowStatus(userId) }
