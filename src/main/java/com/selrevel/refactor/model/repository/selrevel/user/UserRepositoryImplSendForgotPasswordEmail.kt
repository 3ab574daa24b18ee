/*
 * Hands the prebuilt ForgotPasswordBody to loginApiService.requestPasswordReset inside getResult,
 * without reading or checking it.
 */
package com.selrevel.refactor.model.repository.selrevel.user

import com.selrevel.datasource.api.data.login.ForgotPasswordBody

suspend fun UserRepositoryImpl.sendForgotPasswordEmail(body: ForgotPasswordBody) =
    getResult { loginApiService.requestPasswordReset(body) }
