/*
 * Forwards page, size and sort order unchanged to the followers API service.
 */
package com.selrevel.refactor.model.repository.followers

import app.data.followers.FollowersRepositoryImpl

suspend fun FollowersRepositoryImpl.getFollowers(
    page: Int,
    pageSize: Int,
    sortBy: Int
) = followersApiService.getFollowers(page, pageSize, sortBy)
