/*
 * Forwards email unchecked to userApiService.sendEmailChangeVerification, wrapped in getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.sendNewEmailVerification(email: String) =
    getResult { userApiService.sendEmailChangeVerification(email) }
