/*
 * Declares suspend calls for a room's voice actions: raising and lowering hands, creating a room
 * and joining one, each result wrapped in ApiResource.
 */
package app.repo.room

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.CreateRoomResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.JoinRoomResponse
import okhttp3.ResponseBody

interface RoomVoiceApi {

    suspend fun raiseHand(roomId: String): ApiResource<RaiseHandRequest>

    /**
     * coverUrl is nullable, so a room can be created with no cover, while tags is a required Array
     * of Int.
     */
    suspend fun createRoom(
        title: String,
        description: String,
        category: String,
        tags: Array<Int>,
        coverUrl: String?,
        visibility: String
    ): ApiResource<CreateRoomResponse>

    /**
     * Unlike raiseHand, this call also takes a userId, and its ResponseBody payload may be null.
     */
    suspend fun lowerHand(roomId: String, userId: Int): ApiResource<ResponseBody?>

    suspend fun joinRoom(roomId: String): ApiResource<JoinRoomResponse>
}
