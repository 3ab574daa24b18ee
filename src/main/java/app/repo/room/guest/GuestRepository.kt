package app.repo.room.guest

import api.endpoints.CampApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected CampApi as api and adds no methods.
 */
class GuestRepository(apiService: CampApi) : BaseRepository() {
    val api = apiService


}
