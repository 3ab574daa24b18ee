/*
 * Wraps userApiService.getMyProfile in getResult, taking no id, unlike getUserById, which passes
 * one.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserData() = getResult { userApiService.getMyProfile() }
