/*
 * Loads one page of the accounts a given user follows by calling the following API inside
 * BaseRepository's getResult, so the caller gets an ApiResource of FollowingResponse.
 */
package com.selrevel.refactor.model.repository.following

import api.endpoints.FollowingApi
import app.data.following.FollowingRepository
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.following.FollowingResponse

class FollowingRepositoryImpl(
    private val followingApiService: FollowingApi
) : BaseRepository(), FollowingRepository {
    override suspend fun getFollowing(
        userId: Int,
        page: Int,
        pageSize: Int
    ): ApiResource<FollowingResponse> {
        return getResult {
            // The pageSize argument is passed as the API's perPage parameter.
            followingApiService.getFollowing(
                userId = userId,
                page = page,
                perPage = pageSize
            )
        }

    }
}
