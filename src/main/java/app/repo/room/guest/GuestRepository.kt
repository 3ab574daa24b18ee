package app.repo.room.guest

import api.endpoints.CampApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected CampApi as api.
 */
class GuestRepository(apiService: CampApi) : BaseRepository() {
    val api = apiService

    /** One page of 40 camps matching query (all when null); isLive goes to the my_camps filter. */
    suspend fun getCamps(query: String?, page: Int, isLive: Int?) =
        getResult { api.searchCamps(query ?: "", page, isLive, 40) }

}
