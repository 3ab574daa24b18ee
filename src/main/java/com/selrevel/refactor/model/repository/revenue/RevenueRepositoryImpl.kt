/*
 * Exposes revenue data to the app layer by forwarding each RevenueRepository call to one
 * RevenueApi request. Each request is passed through getResult, inherited from BaseRepository,
 * which yields an ApiResource of the matching response DTO. The class holds no state besides the
 * injected API, so its methods need no call order.
 */
package com.selrevel.refactor.model.repository.revenue

import api.endpoints.RevenueApi
import app.data.revenue.RevenueRepository
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenuePayoutDetailsResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueResponse
import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContentResponse

class RevenueRepositoryImpl(private val revenueApiService: RevenueApi) : BaseRepository(),
        RevenueRepository {
    /**
     * Suspends until the API call inside getResult completes; nothing is cached here, so each call
     * issues a fresh request.
     */
    override suspend fun getRevenue(): ApiResource<RevenueResponse> = getResult {
        revenueApiService.getRevenue()
    }

    /**
     * startDate and endDate are forwarded unchanged, with no format or range check in this layer,
     * so the API receives exactly what the caller passes.
     */
    override suspend fun getRevenuePayoutDetails(
            startDate: String,
            endDate: String
    ): ApiResource<RevenuePayoutDetailsResponse> = getResult {
        revenueApiService.getRevenuePayoutDetails(startDate, endDate)
    }

    override suspend fun getRevenueShareContent(): ApiResource<RevenueShareContentResponse> = getResult {
        revenueApiService.getRevenueShareContent()
    }

    override suspend fun getRevenueDetails(
            startDate: String,
            endDate: String,
            period: String,
            currency: String,
            region: String
    ): ApiResource<RevenueDetailsResponse> = getResult {
        // All five are Strings and passed by position, so a reordered RevenueApi signature would
        // still compile; keep this order matching it.
        revenueApiService.getRevenueDetails(
                startDate,
                endDate,
                period,
                currency,
                region
        )
    }
}
