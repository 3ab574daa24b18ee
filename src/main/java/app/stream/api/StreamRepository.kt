/*
 * Defines the repository contract over the stream endpoints, giving results as ApiResource values
 * instead of raw responses.
 */
package app.stream.api

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.stream.models.CreateStreamRequest
import com.selrevel.refactor.stream.models.CreateStreamResponse
import com.selrevel.refactor.stream.models.GetSingleStreamResponse
import com.selrevel.refactor.stream.models.GetStreamsListResponse
import com.selrevel.refactor.stream.models.ShouldSaveStreamResponse

interface StreamRepository {
    suspend fun getStreams(pageId: String?): ApiResource<GetStreamsListResponse>
    /**
     * Unlike the other methods, this one may return null as well as an ApiResource.
     */
    suspend fun createStream(params: CreateStreamRequest): ApiResource<CreateStreamResponse>?
    suspend fun getStream(streamId: Int): ApiResource<GetSingleStreamResponse>
    suspend fun updateSaveState(
        streamId: Int,
        shouldSave: Boolean,
    ): ApiResource<ShouldSaveStreamResponse>
}
