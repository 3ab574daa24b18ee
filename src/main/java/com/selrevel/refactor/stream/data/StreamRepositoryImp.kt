/*
 * Adapts the injected StreamApi to the StreamRepository interface. Each method forwards its
 * arguments to the matching service call, changing only the save flag's type, and the class keeps
 * no state beyond the service.
 */
package com.selrevel.refactor.stream.data

import app.stream.api.StreamApi
import app.stream.api.StreamRepository
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.stream.models.CreateStreamRequest
import com.selrevel.refactor.stream.models.CreateStreamResponse
import com.selrevel.refactor.stream.models.GetSingleStreamResponse
import com.selrevel.refactor.stream.models.GetStreamsListResponse
import com.selrevel.refactor.stream.models.ShouldSaveStreamRequest
import com.selrevel.refactor.stream.models.ShouldSaveStreamResponse
import javax.inject.Inject

/**
 * Every call goes through the inherited getResult, so callers get an ApiResource result rather
 * than the raw service response.
 */
class StreamRepositoryImp @Inject constructor(
    private val streamApiService: StreamApi
) : BaseRepository(), StreamRepository {
    override suspend fun createStream(
        params: CreateStreamRequest
    ): ApiResource<CreateStreamResponse> =
        getResult { streamApiService.createStream(params) }

    /**
     * pageId may be null and is passed through unchanged, so the service decides what a missing
     * page id means.
     */
    override suspend fun getStreams(pageId: String?): ApiResource<GetStreamsListResponse> =
        getResult { streamApiService.getStreams(pageId) }

    override suspend fun getStream(streamId: Int): ApiResource<GetSingleStreamResponse> =
        getResult { streamApiService.getStream(streamId) }

    /**
     * The boolean is sent inside ShouldSaveStreamRequest as an integer: true becomes 1 and false
     * becomes 0.
     */
    override suspend fun updateSaveState(
        streamId: Int,
        shouldSave: Boolean
    ): ApiResource<ShouldSaveStreamResponse> =
        getResult { streamApiService.updateStream(streamId, ShouldSaveStreamRequest(if (shouldSave) 1 else 0)) }
}
