/*
 * Hands unfollowing userId to the api and returns its nullable response unchanged.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.unfollowUser(userId: Int): FollowUserResponse? {
    return this.api.unfollowUser(userId)
}
