/*
 * Sends a view of one story to the stories API service, running the call inside the repository's
 * getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun addStoryViewBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.viewStory(storyId)

suspend fun StoriesRepositoryImpl.addStoryView(storyId: Int) = getResult { addStoryViewBlock(this, storyId) }
