/*
 * Lists products and campaigns, posts a purchase receipt and fetches a user's subscription
 * product, each as a Retrofit suspend call.
 */
package api.endpoints

import com.selrevel.datasource.api.data.purchases.request.PurchaseReceiptBody
import com.selrevel.refactor.model.data.api.dto.purchases.CampaingsResponse
import com.selrevel.refactor.model.data.api.dto.purchases.NewProductResponse
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseReceiptResponse
import com.selrevel.refactor.model.data.api.dto.purchases.PurchaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PurchaseApi {

    @GET("products")
    suspend fun getProducts(): Response<PurchaseResponse>

    @GET("campaigns")
    suspend fun getCampaigns(): Response<CampaingsResponse>

    /**
     * The receipt goes in the request body, while post_id, story_id and episode_id are optional
     * query parameters. Each null one is left out, so passing only episodeId = 7 produces
     * ?episode_id=7.
     */
    @POST("products/receipts")
    suspend fun submitPurchaseReceipt(
        @Body receipt: PurchaseReceiptBody,
        @Query("post_id") postId: Int?,
        @Query("story_id") storyId: Int?,
        @Query("episode_id") episodeId: Int?,
    ): Response<PurchaseReceiptResponse>

    @GET("products/subscription")
    suspend fun getSubscriptionProduct(
        @Query("user_id") userId: Int,
    ): Response<NewProductResponse>

}
