package app.repo.room.options

import api.endpoints.RoomApi
import com.selrevel.networking.base.BaseRepository

class OptionsRoomRepository(optionsRoomApiService: RoomApi) : BaseRepository() {
    val api = optionsRoomApiService

    /** Ends the room: DELETE on the room's path. */
    suspend fun deleteRoom(roomName: String) = getResult { api.leaveRoom(roomName) }

    /** Makes the room public: POST on the room's type. */
    suspend fun makeRoomPublic(roomName: String) = getResult { api.updateRoomType(roomName) }

}
