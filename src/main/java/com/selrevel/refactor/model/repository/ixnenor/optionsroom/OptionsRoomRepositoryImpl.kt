/*
 * Forwards room actions to OptionsRoomApi, each suspend call wrapped by the inherited getResult,
 * which yields the ApiResource that callers receive.
 */
package com.selrevel.refactor.model.repository.ixnenor.optionsroom

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import okhttp3.ResponseBody
import unnamed.OptionsRoomApi

class OptionsRoomRepositoryImpl(private val api: OptionsRoomApi) : BaseRepository() {
    suspend fun deleteRoom(offset: String): ApiResource<LeaveRoomResponse> =
        getResult {  api.deleteRoom(offset) }
    /**
     * Unlike deleteRoom, this returns an untyped ResponseBody, so callers must read or ignore the
     * body themselves.
     */
    suspend fun makeRoomPublic(offset: String): ApiResource<ResponseBody> = getResult { api.makeRoomPublic(offset) }
}
