/*
 * Asks the repository to delete one blocked-user entry and runs onDeleted only when the call
 * succeeds; any other status does nothing.
 */
package com.selrevel.refactor.selrevel.blockedusers

import com.selrevel.networking.model.ApiResource.Status

internal suspend fun deleteBlockedUser(
    model: BlockedUsersViewModel,
    blockedUserId: Int,
    onDeleted: (() -> Unit)?
) {
    val response = model.blockedUsersUsecase.blockedUsersRepository
        .deleteBlockedUser(blockedUserId)
    when (response.status) {
        Status.SUCCESS -> {
            onDeleted?.invoke()
        }
        else -> {}
    }
}
