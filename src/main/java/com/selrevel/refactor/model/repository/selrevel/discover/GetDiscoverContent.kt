/*
 * Loads discover content for a category and locale by calling the api's getTrending endpoint.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getDiscoverContent(
    repository: DiscoverRepository,
    category: String,
    locale: String
) = repository.api.getTrending(category, locale)
