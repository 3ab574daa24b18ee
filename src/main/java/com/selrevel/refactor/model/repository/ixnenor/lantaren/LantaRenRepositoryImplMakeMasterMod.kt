package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Promote user to master moderator
 */
suspend fun LantaRenRepositoryImpl.makeMasterMod(
    roomId: String,
    userId: Int
) =
    getResult { lantaRenApiService.masterModerateUser(roomId, userId) }
