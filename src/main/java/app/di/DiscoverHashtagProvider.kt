package app.di

import app.repo.discover.DiscoverRepository
import app.repo.hashtag.HashtagRepository

// hashtagRepository is taken by the constructor but not kept
class DiscoverHashtagProvider(
    val discoverRepository: DiscoverRepository,
    hashtagRepository: HashtagRepository
) {

    /** One page of a discover category; a null page id asks for the first. */
    suspend fun getInternalCategory(name: String, pageId: String?) = discoverRepository.getInternalCategory(name, pageId)

    /** The discover home's sections, as DiscoverViewModel asks for its posts: no locale. */
    suspend fun discoverContentRequest(query: String?) = discoverRepository.getDiscoverContent(query, null)
}
