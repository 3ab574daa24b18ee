/*
 * Adds a username change call to UserRepositoryImpl through getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

internal suspend fun UserRepositoryImpl.updateUsernameRequest(username: String) = getResult { userApiService.changeUsername(username) }
