package app.data.revenue

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContentResponse

/**
 * This interface defines the contract for revenue-related operations.
 * It includes methods for fetching the revenue overview, payout details,
 * revenue share content and detailed revenue data.
 */
interface RevenueRepository {
    suspend fun getRevenue() : ApiResource<RevenueResponse?>

    /**
     * paymentAccountId and revenue are both strings and are passed as given.
     */
    suspend fun getRevenuePayoutDetails(paymentAccountId: String, revenue: String) : ApiResource<RevenuePayoutDetailsResponse?>

    suspend fun getRevenueShareContent() : ApiResource<RevenueShareContentResponse?>

    /**
     * dateRangeTo comes before dateRangeFrom, and both are strings, so a swapped call still
     * compiles and reverses the range.
     */
    suspend fun getRevenueDetails(
        type: String,
        tab: String,
        dateRangeTo: String,
        dateRangeFrom: String,
        paymentAccountId: String
    ): ApiResource<RevenueDetailsResponse?>

}
