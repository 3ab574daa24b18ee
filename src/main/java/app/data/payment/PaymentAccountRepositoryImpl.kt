package app.data.payment

import api.endpoints.StripeApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the StripeApi service, which its extension functions call, and extends BaseRepository.
 */
class PaymentAccountRepositoryImpl(val paymentAccountApiService: StripeApi):BaseRepository() {

}
