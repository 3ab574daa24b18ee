/*
 * Retrofit declarations for two v4 endpoints: one fetches interactions for a list of content keys,
 * and the other posts view activity. Both suspend and wrap their replies in ApiResponse.
 */
package com.selrevel.refactor.model.data.api.services

import androidx.annotation.Keep
import com.selrevel.networking.model.ApiResponse
import com.selrevel.refactor.model.data.api.dto.activity.ViewDataModel
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsResponsev3
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface InteractionsApiService {
    /**
     * Each list element is sent as a repeated contents[] query parameter, so an empty list sends
     * no parameter.
     */
    @GET("/api/v4/interactions/")
    suspend fun getInteractions(@Query("contents[]") contents: List<String>): ApiResponse<InteractionsResponsev3>

    /**
     * The reply body is typed Any and is left unparsed into any model.
     */
    @POST("/api/v4/activity")
    suspend fun sendViewData(@Body model: ViewDataModel): ApiResponse<Any>
}
