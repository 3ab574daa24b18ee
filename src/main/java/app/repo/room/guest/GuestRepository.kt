package app.repo.room.guest

import api.endpoints.CampApi
import com.selrevel.networking.base.BaseRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Exposes the injected CampApi as api.
 */
class GuestRepository(apiService: CampApi) : BaseRepository() {
    val api = apiService

    /** One page of 40 camps matching query (all when null); isLive goes to the my_camps filter. */
    suspend fun getCamps(query: String?, page: Int, isLive: Int?) =
        getResult { api.searchCamps(query ?: "", page, isLive, 40) }

    /** Sends a camp's edited form; the image part is left out when there is no new image. */
    suspend fun updateCamp(campId: Int, method: RequestBody, name: RequestBody, description: RequestBody,
                           image: MultipartBody.Part?, interests: RequestBody) =
        getResult { api.editCamp(campId, method, name, description, image, interests) }

    /** One page of the camps the user belongs to, for the profile's camps tab. */
    suspend fun getUserCamps(userId: Int, page: Int) =
        getResult { api.getUserCamps(userId, page) }

}
