/*
 * Loads a single story by its id through the service's getStory call, wrapped by the repository's
 * getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun getStoryByIdBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.getStory(storyId)

suspend fun StoriesRepositoryImpl.getStoryById(storyId: Int) = getResult { getStoryByIdBlock(this, storyId) }
