package app.repo.room.options

import api.endpoints.RoomApi
import com.selrevel.networking.base.BaseRepository

class OptionsRoomRepository(optionsRoomApiService: RoomApi) : BaseRepository() {
    val api = optionsRoomApiService


}
