/*
 * Wraps userApiService.getMyCategories in getResult, whereas getAvailableCategories calls
 * getCategories instead.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserCategories() = getResult { userApiService.getMyCategories() }
