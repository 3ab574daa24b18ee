/*
 * Forwards userId to userApiService.unfollowUser inside getResult; the return type is inferred.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.unfollowUser(userId: Int) =
    getResult { userApiService.unfollowUser(userId) }
