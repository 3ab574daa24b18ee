package com.selrevel.refactor.model.repository.feed

class GetMultipleItemsByIdState (
    private val repository: FeedRepository,
    private val itemIds: String
){
    suspend operator fun invoke(): List<FeedItem>? {
        val response = repository.api.getContents(
            ids = itemIds
        )
        return response
    }
}
