/*
 * Invites the listed users to a room in one request.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.pingusers.InviteUsersBody
import java.util.ArrayList

/**
 * Invite users API call
 */
suspend fun LantaRenRepositoryImpl.inviteUsers(
    roomId: String, userIds: ArrayList<Int>
) =
    getResult {
        // The list is wrapped in an InviteUsersBody, which the service call takes as its payload.
        val body = InviteUsersBody(userIds = userIds)
        lantaRenApiService.inviteUsers(
            roomId, body
        )
    }
