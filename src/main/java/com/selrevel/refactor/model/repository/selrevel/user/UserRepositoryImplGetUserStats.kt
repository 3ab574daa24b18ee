/*
 * Calls userApiService.getMyStats through getResult and takes no arguments of its own.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserStats() =
    getResult { userApiService.getMyStats() }
