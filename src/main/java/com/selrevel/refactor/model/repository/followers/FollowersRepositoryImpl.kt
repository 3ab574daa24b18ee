/*
 * Fetches one page of followers for an id from FollowersApi, passing id, page and limit unchanged
 * inside getResult.
 */
package com.selrevel.refactor.model.repository.followers

import com.selrevel.networking.base.BaseRepository
import api.endpoints.FollowersApi

class FollowersRepositoryImpl(
    private val api: FollowersApi
) : BaseRepository() {
    suspend fun getFollowers(id: Int, page: Int, limit: Int) =
        getResult { api.getFollowers(id, page, limit) }
}
