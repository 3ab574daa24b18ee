/*
 * Wraps FeedApi calls in the inherited getResult so each returns an ApiResource; the only logic
 * here is choosing between the recommended feed and the plain feed.
 */
package com.selrevel.refactor.model.repository.feed

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.data.api.dto.feed.SingleItemResponse
import unnamed.FeedApi
import unnamed.RemoteConfig

class FeedRepository(val feedApi: FeedApi) : BaseRepository() {

    suspend fun deleteItem(id: String) = getResult { feedApi.deleteItem(id = id) }

    suspend fun getFeedItems(page: String): ApiResource<FeedResponse> {

        // The "recommend_posts" flag is read on every call rather than stored, so a change takes
        // effect on the next page request; both branches pass the same page string.
        return if (RemoteConfig.instance().isEnabled("recommend_posts"))
            getResult { feedApi.getRecommendedFeed(nextPage = page) }
        else
            getResult { feedApi.getFeed(nextPage = page) }

    }

    suspend fun getMultipleItemsById(page: String): ApiResource<FeedResponse> =
        getResult {
            feedApi.getItemsById(page = page)
        }

    suspend fun getSingleItem(id: String): ApiResource<SingleItemResponse> = getResult {
        feedApi.getItem(id = id)
    }

}
