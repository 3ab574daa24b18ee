/*
 * Reads regions from loginApiService rather than userApiService, still wrapping the call in
 * getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getCountryRegions() =
    getResult { loginApiService.getRegions() }
