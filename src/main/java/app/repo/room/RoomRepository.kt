/*
 * Exposes the injected RoomLoveApi as api and adds no methods of its own.
 */
package app.repo.room

import api.endpoints.RoomLoveApi
import com.selrevel.networking.base.BaseRepository

class RoomRepository(roomApiService: RoomLoveApi) : BaseRepository() {
    val api = roomApiService


}
