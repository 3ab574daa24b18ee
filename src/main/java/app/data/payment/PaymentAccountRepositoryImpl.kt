package app.data.payment

import api.endpoints.StripeApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the StripeApi service private and extends BaseRepository.
 */
class PaymentAccountRepositoryImpl(private val paymentAccountApiService : StripeApi):BaseRepository() {

}
