/*
 * Binds a query and a limit at construction, and each invoke passes both, by name, to
 * getUserSuggestions on the friends API.
 */
package com.selrevel.refactor.model.repository.addfriends

import app.repo.friends.FriendsRepository

class GetUserSuggestions (
    private val repo: FriendsRepository,
    private val query: String,
    private val limit: Int
) {
    suspend operator fun invoke() = repo.api.getUserSuggestions(query =query, limit = limit)
}
