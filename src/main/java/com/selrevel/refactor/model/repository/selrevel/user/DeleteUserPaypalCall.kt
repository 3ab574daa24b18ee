/*
 * Calls the user service's PayPal payment delete, wrapped in the repository's getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun deleteUserPaypalCall(repository: UserRepositoryImpl) =
    repository.getResult { repository.userApiService.deletePaypalPayment() }
