/*
 * Fetches the story list with a getStories call that takes no arguments, running it inside the
 * repository's getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun getAllStoriesBlock(repository: StoriesRepositoryImpl) = repository.storiesApiService.getStories()

/** All stories, wrapped as an ApiResource. */
suspend fun StoriesRepositoryImpl.getAllStories() = getResult { getAllStoriesBlock(this) }
