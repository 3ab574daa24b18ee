/*
 * Fetches one page of a user's subscribers by passing the data source call through the inherited
 * getResult, which yields an ApiResource.
 */
package com.selrevel.refactor.model.repository.usersubscribers

import com.selrevel.datasource.api.data.profile.FollowersResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import api.endpoints.SubscribersApi

class UserSubscribersRepositoryImpl(
    private val dataSource: SubscribersApi
) : BaseRepository() {

    suspend fun getUserSubscribers(
        userId: Int?,
        page: Int,
        pageSize: Int
    ): ApiResource<FollowersResponse.Success> {
        // A null userId is forwarded to the data source unchanged.
        return getResult { dataSource.getSubscribers(userId, page, pageSize) }
    }
}
