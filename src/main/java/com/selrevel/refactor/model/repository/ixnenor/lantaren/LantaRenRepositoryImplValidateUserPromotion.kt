/*
 * Sends the given permission hash for a room to setMyPermissions in a HashPermission body. The
 * master variant calls setMyMasterPermissions instead.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission

suspend fun LantaRenRepositoryImpl.validateUserPromotion(
    roomId: String,
    hashPermissions: String
) =
    getResult {
        val hashPermissionsBody = HashPermission(hashPermissions)
        lantaRenApiService.setMyPermissions(roomId, hashPermissionsBody)
    }
