/*
 * POSTs the user's UserStripe data to users/me/stripe and returns the server's reply as
 * UserStripeResponse.
 */
package api.endpoints

import com.selrevel.datasource.api.data.profile.UserStripe
import com.selrevel.refactor.model.data.api.dto.payment.UserStripeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface StripeApi {

    @POST("users/me/stripe")
    suspend fun saveStripeAccount(
        @Body stripeData: UserStripe
    ): Response<UserStripeResponse>
}
