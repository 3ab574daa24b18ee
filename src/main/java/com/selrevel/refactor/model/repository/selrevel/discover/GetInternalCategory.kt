/*
 * Fetches internal discover data for a name and category through the api's getDiscoverInternals.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getInternalCategory(
    repository: DiscoverRepository,
    name: String,
    category: String
) = repository.api.getDiscoverInternals(name, category)
