/*
 * Asks the user service to delete the caller's own account, via getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun deleteAccountCall(repository: UserRepositoryImpl) =
    repository.getResult { repository.userApiService.deleteMyAccount() }
