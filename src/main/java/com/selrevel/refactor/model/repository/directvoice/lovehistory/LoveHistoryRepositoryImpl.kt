package com.selrevel.refactor.model.repository.directvoice.lovehistory

import app.core.model.data.api.service.endpoints.LoveHistoryApi
import app.core.model.data.repository.directvoice.lovehistory.LoveHistoryRepository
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
        // The call is wrapped by getResult so callers receive an ApiResource instead of the raw
        // response; roomId is forwarded unchecked.
        return getResult {
            loveHistoryApiService.getLoveHistory(roomId)
        }
    }
}
