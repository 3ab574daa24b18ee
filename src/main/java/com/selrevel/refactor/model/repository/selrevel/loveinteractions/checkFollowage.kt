/*
 * Returns the api's follow status for userId, passing a null result through unchanged.
 */
package com.selrevel.refactor.model.repository.selrevel.loveinteractions

suspend fun LoveInteractionsRepository.checkFollowage(userId: Int): CheckFollowageModel? {
    return this.api.getFollowStatus(userId)
}
