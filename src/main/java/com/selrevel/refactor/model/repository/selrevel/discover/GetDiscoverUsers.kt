/*
 * Returns the discover users directly from the repository's api, which takes no parameters.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import app.repo.discover.DiscoverRepository

suspend fun getDiscoverUsers(
    repository: DiscoverRepository
) = repository.api.getDiscoverUsers()
