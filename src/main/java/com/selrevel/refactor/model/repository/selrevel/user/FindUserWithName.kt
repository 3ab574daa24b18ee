/*
 * Passes userName unchanged to userApiService.findUserByName, wrapping that suspending call in
 * getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.findUserWithName(userName: String) = getResult { userApiService.findUserByName(
    userName
) }
