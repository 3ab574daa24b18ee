/*
 * Passes page and query unchanged, in that order, to userApiService.searchUsers via getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.searchUser(page: Int, query: String) =
    getResult { userApiService.searchUsers(page, query) }
