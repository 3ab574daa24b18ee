/*
 * Wraps userApiService.getCategories in getResult, unlike getUserCategories, which calls
 * getMyCategories instead.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getAvailableCategories() = getResult { userApiService.getCategories() }
