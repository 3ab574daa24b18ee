/*
 * Returns the discover categories directly from the repository's api, with no extra handling.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getDiscoverCategories(
    repository: DiscoverRepository
) = repository.api.getDiscoverCategories()
