/*
 * Binds one user id at construction, and each invoke calls followUser on the friends API with it.
 */
package com.selrevel.refactor.model.repository.addfriends

import app.repo.friends.FriendsRepository

class FollowUser (
    private val repo: FriendsRepository,
    private val userId: Int
) {
    suspend operator fun invoke() = repo.api.followUser(userId)
}
