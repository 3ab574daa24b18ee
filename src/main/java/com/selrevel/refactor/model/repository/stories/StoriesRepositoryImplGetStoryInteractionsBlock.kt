/*
 * Loads the users who interacted with a story via getStoryInteractionUsers, with the call wrapped
 * by getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun getStoryInteractionsBlock(repository: StoriesRepositoryImpl, storyId: Int, cursor: Int?) = repository.storiesApiService.getStoryInteractionUsers(storyId, cursor)

/**
 * The nullable cursor is passed through unchanged, so a null cursor reaches the service as is.
 */
suspend fun StoriesRepositoryImpl.getStoryInteractions(storyId: Int, cursor: Int?) = getResult { getStoryInteractionsBlock(this, storyId, cursor) }
