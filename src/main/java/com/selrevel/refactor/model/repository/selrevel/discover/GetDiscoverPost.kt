/*
 * Fetches a page of discover posts, passing page, limit, postId and source unchanged to the api.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getDiscoverPost(repository: DiscoverRepository, page: Int, limit: String, postId: String, source: String) = repository.api.getDiscoverPosts(page, limit, postId, source)
