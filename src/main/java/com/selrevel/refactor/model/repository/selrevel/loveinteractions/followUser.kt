/*
 * Hands following userId to the api and returns its nullable response as is.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.followUser(userId: Int): FollowUserResponse? {
    return this.api.followUser(userId)
}
