/*
 * Sends the logout through loginApiService rather than userApiService, wrapped in getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.logOut() =
    getResult { loginApiService.logout() }
