/*
 * Suspends to run userApiService.deleteStripeAccount through the repository's getResult wrapper,
 * with no arguments.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.deleteUserStripe() = getResult { userApiService.deleteStripeAccount() }
