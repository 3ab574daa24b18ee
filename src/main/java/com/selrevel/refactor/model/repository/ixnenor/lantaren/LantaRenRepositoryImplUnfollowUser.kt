package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Unfollow the given user
 */
suspend fun LantaRenRepositoryImpl.unfollowUser(userId: Int) =
    getResult { lantaRenApiService.unfollowUser(userId) }
