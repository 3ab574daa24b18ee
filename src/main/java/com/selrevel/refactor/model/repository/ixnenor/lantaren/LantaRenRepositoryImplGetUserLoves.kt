package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Get the current user's loves
 */
suspend fun LantaRenRepositoryImpl.getUserLoves() =
    getResult { lantaRenApiService.getMyLoves() }
