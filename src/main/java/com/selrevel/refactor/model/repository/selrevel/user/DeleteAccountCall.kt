package com.selrevel.refactor.model.repository.selrevel.user

suspend fun deleteAccountCall(repository: UserRepositoryImpl) =
    repository.userApiService.deleteMyAccount()
