/*
 * Calls userApiService.sendEmailVerification inside getResult; no address is passed from here.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.sendEmailVerification() =
    getResult { userApiService.sendEmailVerification() }
