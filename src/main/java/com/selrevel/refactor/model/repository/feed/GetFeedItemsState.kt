/*
 * Calling the object passes feedId as pageId to feedApi.getMainFeed and returns the nullable
 * mutable list unchanged.
 */
package com.selrevel.refactor.model.repository.feed

class GetFeedItemsState (
    private val repository: FeedRepository,
    private val feedId: String
){
    suspend operator fun invoke(): MutableList<FeedItem>? {
        val response = repository.feedApi.getMainFeed(
            pageId = feedId
        )
        return  response
    }
}
