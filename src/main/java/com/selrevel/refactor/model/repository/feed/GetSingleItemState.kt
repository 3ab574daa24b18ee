/*
 * Calling the object passes itemId as uuid to feedApi.getContent and returns that nullable
 * FeedItem without change.
 */
package com.selrevel.refactor.model.repository.feed

class GetSingleItemState (
    private val repository: FeedRepository,
    private val itemId: String
){
    suspend operator fun invoke(): FeedItem? {
        val response = repository.feedApi.getContent(
            uuid = itemId
        )
        return  response
    }
}
