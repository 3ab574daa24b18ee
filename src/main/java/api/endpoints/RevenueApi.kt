/*
 * Fetches revenue summaries, detailed and payout listings, and share content. Three routes start
 * with /api/v3 and so resolve from the host root, while revenue is relative to the base URL's
 * path.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RevenueApi {
    @GET("/api/v3/revenue/payout/details")
    suspend fun getRevenuePayoutDetails(
        @Query("search") search: String,
        @Query("page_id") pageId: String
    ): Response<RevenuePayoutDetailsResponse>

    @GET("/api/v3/share/revenue")
    suspend fun getRevenueShareContent(): Response<RevenueShareContentResponse>

    /**
     * All five filters are non-null Strings, so each is always present in the query, with page_id
     * carrying the paging position.
     */
    @GET("/api/v3/revenue/details")
    suspend fun getRevenueDetails(
        @Query("date_type") dateType: String,
        @Query("search") search: String,
        @Query("revenue_type") revenueType: String,
        @Query("content_type") contentType: String,
        @Query("page_id") pageId: String
    ): Response<RevenueDetailsResponse>

    @GET("revenue")
    suspend fun getRevenue(): Response<RevenueResponse>
}
