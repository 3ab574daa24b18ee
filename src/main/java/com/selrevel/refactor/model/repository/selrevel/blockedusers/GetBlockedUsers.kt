/*
 * Fetches one page of blocked users, with perPage entries per page, straight from the repository's
 * api.
 */
package com.selrevel.refactor.model.repository.selrevel.blockedusers

import app.repo.block.BlockedUsersRepository

suspend fun getBlockedUsers(
    repository: BlockedUsersRepository,
    page: Int,
    perPage: Int
) = repository.api.getBlockedUsers(page, perPage)
