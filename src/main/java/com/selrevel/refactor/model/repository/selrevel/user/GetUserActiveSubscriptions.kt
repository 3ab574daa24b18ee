/*
 * Exposes userApiService.getMySubscriptions through getResult as getUserActiveSubscriptions,
 * taking no parameters.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getUserActiveSubscriptions() = getResult { userApiService.getMySubscriptions() }
