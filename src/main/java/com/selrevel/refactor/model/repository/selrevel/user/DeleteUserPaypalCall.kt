package com.selrevel.refactor.model.repository.selrevel.user

suspend fun deleteUserPaypalCall(repository: UserRepositoryImpl) =
    repository.userApiService.deletePaypalPayment()
