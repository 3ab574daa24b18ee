/*
 * Calls userApiService.getMyStripe inside getResult and takes no parameters.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserStripe() =
    getResult { userApiService.getMyStripe() }
