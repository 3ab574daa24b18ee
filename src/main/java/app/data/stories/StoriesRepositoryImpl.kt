package app.data.stories

import api.endpoints.StoriesApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the StoriesApi service private and extends BaseRepository.
 */
class StoriesRepositoryImpl(private val StoriesApiService : StoriesApi) : BaseRepository() {

}
