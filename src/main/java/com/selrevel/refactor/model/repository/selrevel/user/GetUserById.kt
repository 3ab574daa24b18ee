/*
 * Passes userId to userApiService.getUserProfile within getResult, whereas getUserData calls
 * getMyProfile with no id.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserById(userId: Int) = getResult { userApiService.getUserProfile(userId) }
