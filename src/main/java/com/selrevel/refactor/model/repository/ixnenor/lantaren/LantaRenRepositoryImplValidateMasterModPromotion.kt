/*
 * Sends the given permission hash for a room to setMyMasterPermissions in a HashPermission body.
 * validateUserPromotion does the same through setMyPermissions.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission

suspend fun LantaRenRepositoryImpl.validateMasterModPromotion(
    roomId: String,
    hashPermissions: String
) =
    getResult {
        val hashPermissionsBody = HashPermission(hashPermissions)
        lantaRenApiService.setMyMasterPermissions(roomId, hashPermissionsBody)
    }
