package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Promote user to a moderator
 */
suspend fun LantaRenRepositoryImpl.makeModerator(roomId: String, userId: Int) =
    getResult {
        // Differs from makeMasterMod only by calling moderateUser instead of masterModerateUser.
        lantaRenApiService.moderateUser(roomId, userId)
    }
