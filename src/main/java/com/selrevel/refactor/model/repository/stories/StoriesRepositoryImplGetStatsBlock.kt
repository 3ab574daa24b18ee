/*
 * Fetches statistics for one story by id via getStoryStats, with the call wrapped by the
 * repository's getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun getStatsBlock(repository: StoriesRepositoryImpl, storyId: Int) = repository.storiesApiService.getStoryStats(storyId)

suspend fun StoriesRepositoryImpl.getStats(storyId: Int) = getResult { getStatsBlock(this, storyId) }
