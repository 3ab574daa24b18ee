/*
 * Gives callers suspend access to user suggestions and to following or unfollowing. Each method
 * hands one API call as a lambda to the inherited getResult and returns its ApiResource. No state
 * is kept between calls.
 */
package com.selrevel.refactor.model.repository.addfriends

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import unnamed.AddFriendsApi

class AddFriendsRepositoryImpl(private val api: AddFriendsApi) : BaseRepository() {


    /**
     * Get user suggestions for a user
     */
    suspend fun getUserSuggestions(page: Int, name: String): ApiResource<UserSuggestions.Success> {
        // Named arguments bind page and name to the API's page and username parameters, whatever
        // order the API declares them in.
        return getResult { api.getUserSuggestions(username = name, page = page) }
    }

    suspend fun followUser(followeeId: Int): ApiResource<okhttp3.ResponseBody> {
        return getResult { api.follow(followeeId = followeeId) }
    }

    suspend fun unFollowUser(followeeId: Int): ApiResource<okhttp3.ResponseBody> {
        return getResult { api.unfollow(followeeId = followeeId) }
    }

}
