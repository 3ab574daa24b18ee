/*
 * Sends a PayPal payment request through the repository's user service, with the result wrapped by
 * getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

import com.selrevel.datasource.api.data.profile.CreatePaymentPaypalRequest

suspend fun createPaymentPaypalCall(
    repository: UserRepositoryImpl,
    request: CreatePaymentPaypalRequest
) = repository.getResult { repository.userApiService.createPaypalPayment(request) }
