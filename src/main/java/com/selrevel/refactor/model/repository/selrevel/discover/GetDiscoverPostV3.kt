/*
 * Loads discover posts for a source and locale through the api's getTrendingContent, not
 * getDiscoverPosts.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getDiscoverPostV3(repository: DiscoverRepository, source: String, locale: String) = repository.api.getTrendingContent(source, locale)
