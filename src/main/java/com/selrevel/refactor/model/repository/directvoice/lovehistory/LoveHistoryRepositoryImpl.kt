/*
 * Serves a room's love history by passing the room id to LoveHistoryApi inside getResult, which
 * yields an ApiResource of LoveHistoryResponse.
 */
package com.selrevel.refactor.model.repository.directvoice.lovehistory

import api.endpoints.LoveHistoryApi
import app.repo.room.lovehistory.LoveHistoryApi as LoveHistoryRepository
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.lovehistory.LoveHistoryResponse

/**
 *All network related calls are handled in this class.
 * */

class LoveHistoryRepositoryImpl(
    private val loveHistoryApiService : LoveHistoryApi,
) : BaseRepository(), LoveHistoryRepository
{
    override suspend fun getLoveHistory(roomId:String): ApiResource<LoveHistoryResponse>
    {
        // The id reaches the service unchanged, with no check or caching here, so an empty id is
        // still sent.
        return getResult {
            loveHistoryApiService.getRoomLoveHistory(roomId)
        }
    }
}
