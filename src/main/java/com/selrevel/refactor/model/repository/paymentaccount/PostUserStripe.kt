/*
 * Builds a UserStripe body from sixteen string fields and saves it through the payment account API
 * service, returning that call's result.
 */
package com.selrevel.refactor.model.repository.paymentaccount

import app.data.payment.PaymentAccountRepositoryImpl
import com.selrevel.datasource.api.data.profile.UserStripe

/**
 * The fields are passed positionally, so stripeField1 through stripeField16 must stay in the same
 * order as UserStripe's constructor parameters, and a swap still compiles because every field is a
 * String.
 */
suspend fun PaymentAccountRepositoryImpl.postUserStripe(
    stripeField1: String,
    stripeField2: String,
    stripeField3: String,
    stripeField4: String,
    stripeField5: String,
    stripeField6: String,
    stripeField7: String,
    stripeField8: String,
    stripeField9: String,
    stripeField10: String,
    stripeField11: String,
    stripeField12: String,
    stripeField13: String,
    stripeField14: String,
    stripeField15: String,
    stripeField16: String
) =
    paymentAccountApiService.saveStripeAccount(
        UserStripe(
            stripeField1,
            stripeField2,
            stripeField3,
            stripeField4,
            stripeField5,
            stripeField6,
            stripeField7,
            stripeField8,
            stripeField9,
            stripeField10,
            stripeField11,
            stripeField12,
            stripeField13,
            stripeField14,
            stripeField15,
            stripeField16
        )
    )
