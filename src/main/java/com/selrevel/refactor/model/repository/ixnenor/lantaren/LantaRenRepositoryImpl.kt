/*
 * Implements the room voice operations as thin calls to the LantaRen API service. Each call is
 * wrapped in getResult from BaseRepository, so callers receive an ApiResource rather than the raw
 * response. Only createRoom reshapes its input before the call; the other methods forward their
 * arguments unchanged. The extension functions in this package reuse the same public service field
 * and getResult.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

import api.endpoints.LantaRenApi
import app.repo.room.RoomVoiceApi
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomParams
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.JoinRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.LeaveRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoomResponse
import okhttp3.ResponseBody

class LantaRenRepositoryImpl(val lantaRenApiService: LantaRenApi) : BaseRepository(),
    RoomVoiceApi {

    override suspend fun raiseHand(roomId: String): ApiResource<RaiseHandRequest> =
        getResult { lantaRenApiService.raiseHand(roomId) }


    override suspend fun createRoom(
        title: String,
        topic: String,
        tags: String,
        categoryIds: Array<Int>,
        privacy: String?,
        region: String
    ): ApiResource<CreateRoomResponse> =
        getResult {
            // Tags arrive as one string and become a list: "#music #live" loses its "#" marks to
            // give "music live", which splits on single spaces into ["music", "live"]. An empty
            // string yields a one-element list, and doubled spaces yield empty entries. The
            // category ids are copied into an Int? array.
            val data = CreateRoomParams(
                title,
                topic,
                tags.replace("#", "").split(" "),
                arrayListOf(""),
                arrayOf<Int?>(*categoryIds),
                privacy,
                region
            )
            lantaRenApiService.createRoom(data)
        }

    override suspend fun lowerHand(id: String, userId: Int): ApiResource<ResponseBody?> =
        getResult {
            lantaRenApiService.lowerHand(id)
        }

    override suspend fun joinRoom(roomId: String): ApiResource<JoinRoomResponse> =
        getResult {
            lantaRenApiService.joinRoom(roomId)
        }

    suspend fun leaveRoom(roomName: String): ApiResource<LeaveRoomResponse> =
        getResult {
            lantaRenApiService.leaveRoom(roomName)
        }

    suspend fun fetchUpcomingRooms(userId: String): ApiResource<UpcomingRoomResponse> =
        getResult {
            lantaRenApiService.getUpcomingRooms(userId)
        }
}
