/*
 * Passes userId to userApiService.getUserSubscriptions through getResult; the return type is
 * inferred.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserSpecificSubscriptions(userId: Int) =
    getResult { userApiService.getUserSubscriptions(userId) }
