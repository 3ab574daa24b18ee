/*
 * Declares the Retrofit suspend endpoints for listing, creating, reading and updating livestreams,
 * all under one path. Each call returns the raw Retrofit Response, so the caller checks the HTTP
 * status and body itself.
 */
package app.stream.api

import com.selrevel.refactor.stream.models.CreateStreamRequest
import com.selrevel.refactor.stream.models.CreateStreamResponse
import com.selrevel.refactor.stream.models.GetSingleStreamResponse
import com.selrevel.refactor.stream.models.GetStreamsListResponse
import com.selrevel.refactor.stream.models.ShouldSaveStreamRequest
import com.selrevel.refactor.stream.models.ShouldSaveStreamResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StreamApi {
    /**
     * A null pageId leaves the page_id query parameter out of the request.
     */
    @GET("/api/v3/livestreams")
    suspend fun getStreams(
        @Query("page_id") pageId: String?,
    ): Response<GetStreamsListResponse>

    @POST("/api/v3/livestreams")
    suspend fun createStream(@Body request: CreateStreamRequest): Response<CreateStreamResponse>

    /**
     * The id is placed into the path, so a stream with id 42 is fetched from
     * /api/v3/livestreams/42.
     */
    @GET("/api/v3/livestreams/{id}")
    suspend fun getStream(@Path("id") id: Int): Response<GetSingleStreamResponse>

    /**
     * PATCH sends only the save-state request body to the same per-id path that getStream reads.
     */
    @PATCH("/api/v3/livestreams/{id}")
    suspend fun updateStream(
        @Path("id") id: Int,
        @Body request: ShouldSaveStreamRequest,
    ): Response<ShouldSaveStreamResponse>
}
