/*
 * Pages through mutual followers with offset and limit.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

/**
 * Get mutual followers for the given user
 */
suspend fun LantaRenRepositoryImpl.getMutualFollowers(
    userId: Int?,
    query: String,
    filter: String,
    offset: Int,
    limit: Int
) =
    getResult {
        // Two fixed 1 values are sent along with the caller's arguments, and a null userId is
        // forwarded unchanged.
        lantaRenApiService.getMutualFollowers(
            userId,
            1,
            query,
            filter,
            offset,
            limit,
            1
        )
    }
