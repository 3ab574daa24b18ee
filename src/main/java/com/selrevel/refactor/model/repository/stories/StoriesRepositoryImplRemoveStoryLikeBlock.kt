/*
 * Removes a like from one story by id, calling the service's unlikeStory inside the repository's
 * getResult wrapper.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun removeStoryLikeBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.unlikeStory(storyId)

suspend fun StoriesRepositoryImpl.removeStoryLike(storyId: Int) = getResult { removeStoryLikeBlock(this, storyId) }
