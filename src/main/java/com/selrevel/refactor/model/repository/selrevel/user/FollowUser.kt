/*
 * Forwards userId to userApiService.followUser inside getResult, as a suspending extension on
 * UserRepositoryImpl.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.followUser(userId: Int) = getResult { userApiService.followUser(userId) }
