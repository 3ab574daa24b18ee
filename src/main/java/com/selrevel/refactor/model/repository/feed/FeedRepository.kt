/*
 * Wraps FeedApi calls in the inherited getResult so each returns an ApiResource; the only logic
 * here is choosing between the recommended feed and the plain feed.
 */
package com.selrevel.refactor.model.repository.feed

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.feed.FeedResponse
import com.selrevel.refactor.model.data.api.dto.feed.SingleItemResponse
import api.endpoints.FeedApi
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FeedRepository(val feedApi: FeedApi) : BaseRepository() {

    suspend fun deleteItem(id: String) = getResult { feedApi.deleteContent(uuid = id) }

    suspend fun getFeedItems(page: String): ApiResource<FeedResponse> {

        // The "recommend_posts" flag is read on every call rather than stored, so a change takes
        // effect on the next page request; both branches pass the same page string. FeedApi has one
        // feed endpoint, the main feed, so both ask for it.
        return if (FirebaseRemoteConfig.getInstance().getBoolean("recommend_posts"))
            getResult { feedApi.getMainFeed(pageId = page) }
        else
            getResult { feedApi.getMainFeed(pageId = page) }

    }

    suspend fun getMultipleItemsById(page: String): ApiResource<FeedResponse> =
        getResult {
            feedApi.getContents(uuids = page)
        }

    suspend fun getSingleItem(id: String): ApiResource<SingleItemResponse> = getResult {
        feedApi.getContent(uuid = id)
    }

}
