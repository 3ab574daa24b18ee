/*
 * Likes one story by id through the service's likeStory call, run inside the repository's
 * getResult wrapper.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun giveStoryLikeBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.likeStory(storyId)

suspend fun StoriesRepositoryImpl.giveStoryLike(storyId: Int) = getResult { giveStoryLikeBlock(this, storyId) }
