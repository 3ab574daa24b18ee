/*
 * Deletes one story by id, calling the service's deleteStory inside the repository's getResult
 * wrapper.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun deleteStoryBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.deleteStory(storyId)

suspend fun StoriesRepositoryImpl.deleteStory(storyId: Int) = getResult { deleteStoryBlock(this, storyId) }
