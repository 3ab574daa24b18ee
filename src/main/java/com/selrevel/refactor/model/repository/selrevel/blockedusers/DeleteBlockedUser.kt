/*
 * Unblocks a user by id through the repository's api and returns that call's result.
 */
package com.selrevel.refactor.model.repository.selrevel.blockedusers

import app.repo.block.BlockedUsersRepository

suspend fun deleteBlockedUser(
    repository: BlockedUsersRepository,
    userId: Int
) = repository.api.unblockUser(userId)
