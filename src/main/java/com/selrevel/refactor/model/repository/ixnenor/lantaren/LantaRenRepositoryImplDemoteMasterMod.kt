/*
 * Forwards the user id to getMyModerationStatus through getResult.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

suspend fun LantaRenRepositoryImpl.demoteMasterMod(userId: String) =
    getResult { lantaRenApiService.getMyModerationStatus(userId) }
