/*
 * Calling the object sends the whole itemIds string, unsplit, as uuids to feedApi.getContents and
 * returns its nullable list.
 */
package com.selrevel.refactor.model.repository.feed

class GetMultipleItemsByIdState (
    private val repository: FeedRepository,
    private val itemIds: String
){
    suspend operator fun invoke(): List<FeedItem>? {
        val response = repository.feedApi.getContents(
            uuids = itemIds
        )
        return response
    }
}
