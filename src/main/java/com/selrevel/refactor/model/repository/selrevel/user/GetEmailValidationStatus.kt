/*
 * Wraps userApiService.isEmailVerified in getResult, exposing it under the name
 * getEmailValidationStatus.
 */
package com.selrevel.refactor.model.repository.selrevel.user

suspend fun UserRepositoryImpl.getEmailValidationStatus() = getResult { userApiService.isEmailVerified() }
