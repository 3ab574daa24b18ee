/*
 * Calling the object passes its stored itemId to feedApi.deleteContent and returns that call's
 * FeedItem result unchanged.
 */
package com.selrevel.refactor.model.repository.feed

class DeleteItemState (
    private val repository: FeedRepository,
    private val itemId: String
){
    suspend operator fun invoke(): FeedItem? {
        val response = repository.feedApi.deleteContent(
            uuid = itemId
        )
        return response
    }
}
