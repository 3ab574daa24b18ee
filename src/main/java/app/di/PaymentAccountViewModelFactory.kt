package app.di

import app.data.payment.PaymentAccountRepositoryImpl
import com.selrevel.refactor.model.repository.paymentaccount.postUserStripe

/**
 * Depends on the concrete PaymentAccountRepositoryImpl and keeps it private.
 */
class PaymentAccountViewModelFactory(private val paymentAccountRepositoryImpl : PaymentAccountRepositoryImpl) {
    /** Posts the sixteen Stripe fields in their order and wraps the answer in an ApiResource. */
    suspend operator fun invoke(
        f1: String, f2: String, f3: String, f4: String, f5: String, f6: String, f7: String, f8: String,
        f9: String, f10: String, f11: String, f12: String, f13: String, f14: String, f15: String, f16: String
    ) = paymentAccountRepositoryImpl.getResult {
        paymentAccountRepositoryImpl.postUserStripe(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16)
    }
}
