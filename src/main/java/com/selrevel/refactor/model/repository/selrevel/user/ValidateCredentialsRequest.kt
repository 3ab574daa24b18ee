/*
 * Adds a signup validation call to UserRepositoryImpl, sending SignupInfo through getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

import com.selrevel.datasource.api.data.signup.SignupInfo

internal suspend fun UserRepositoryImpl.validateCredentialsRequest(signupInfo: SignupInfo) = getResult { loginApiService.validateSignup(signupInfo) }
