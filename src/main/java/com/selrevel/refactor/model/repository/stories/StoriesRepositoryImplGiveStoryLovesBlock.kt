/*
 * Gives a number of loves to one story, calling loveStory inside getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

/**
 * The amount goes into a GivedLoves object without checks, so zero or negative values reach the
 * service.
 */
internal suspend inline fun giveStoryLovesBlock(repository: StoriesRepositoryImpl, storyId: Int, amount: Int) = repository.storiesApiService.loveStory(storyId, com.selrevel.datasource.api.data.post.loves.GivedLoves(amount))

suspend fun StoriesRepositoryImpl.giveStoryLoves(storyId: Int, amount: Int) = getResult { giveStoryLovesBlock(this, storyId, amount) }
