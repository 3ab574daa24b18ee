package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Get user metrics for the given user
 */
suspend fun LantaRenRepositoryImpl.getUserMetrics(userId: Int) =
    getResult { lantaRenApiService.getUserProfile(userId) }
