/*
 * Adds a suspend extension on UserSubscribersRepositoryImpl that fetches one page of a user's
 * subscribers, with the API call wrapped in getResult.
 */
package com.selrevel.refactor.model.repository.usersubscribers

import app.data.subscribers.UserSubscribersRepositoryImpl

suspend fun UserSubscribersRepositoryImpl.getUserSubscribers(
    userId: Int?, page: Int, perPage: Int) = getResult { userSubscribersApiService.getSubscribers(userId, page, perPage) }
