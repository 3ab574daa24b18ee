package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Follow the given user
 */
suspend fun LantaRenRepositoryImpl.followUser(userId: Int) =
    getResult { lantaRenApiService.followUser(userId) }
