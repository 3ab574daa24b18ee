package app.di

import app.data.payment.PaymentAccountRepositoryImpl

/**
 * Depends on the concrete PaymentAccountRepositoryImpl and keeps it private.
 */
class PaymentAccountViewModelFactory(private val paymentAccountRepositoryImpl : PaymentAccountRepositoryImpl) {
}
