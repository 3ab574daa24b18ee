/*
 * Exposes the injected InterestsApi as api and adds no methods of its own.
 */
package app.repo.room.interests

import api.endpoints.InterestsApi
import com.selrevel.networking.base.BaseRepository

class InterestsRepository(interestsApiService: InterestsApi) : BaseRepository() {
    val api = interestsApiService


}
