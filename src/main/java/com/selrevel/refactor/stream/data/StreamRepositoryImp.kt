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
 * Every call goes through the inherited safeApiCall, so callers get an ApiResource result rather
 * than the raw service response.
 */
class StreamRepositoryImp @Inject constructor(
    private val streamApiService: StreamApi
) : BaseRepository(), StreamRepository {
    override suspend fun createStream(
        request: CreateStreamRequest
    ): ApiResource<CreateStreamResponse> =
        safeApiCall { streamApiService.createStream(request) }

    /**
     * A null id is passed through to the service unchanged.
     */
    override suspend fun getStreamsList(id: String?): ApiResource<GetStreamsListResponse> =
        safeApiCall { streamApiService.getStreams(id) }

    override suspend fun getStreamById(id: Int): ApiResource<GetSingleStreamResponse> =
        safeApiCall { streamApiService.getStream(id) }

    override suspend fun shouldSaveStream(
        streamId: Int,
        shouldSave: Boolean
    ): ApiResource<ShouldSaveStreamResponse> =
        safeApiCall { streamApiService.updateStream(streamId, ShouldSaveStreamRequest(if (shouldSave) 1 else 0)) }
}
