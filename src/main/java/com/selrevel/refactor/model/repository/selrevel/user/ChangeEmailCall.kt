/*
 * Calls the user service's email change directly, bypassing getResult wrapping.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun changeEmailCall(repository: UserRepositoryImpl, username: String, email: String) =
    repository.userApiService.changeEmail(username, email)
