/*
 * Exposes userApiService.getAvailablePaymentMethods under the name getAvailableMethod, wrapped in
 * the repository's getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getAvailableMethod() = getResult { userApiService.getAvailablePaymentMethods() }
