/*
 * Loads hashtag content through the api's getHashtagContent, passing limit and locale unchanged.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getHashtags(
    repository: DiscoverRepository,
    limit: String,
    locale: String
) = repository.api.getHashtagContent(limit, locale)
