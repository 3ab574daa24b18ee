package app.data.stories

import api.endpoints.StoriesApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the StoriesApi service, which its extension functions call, and extends BaseRepository.
 */
class StoriesRepositoryImpl(val storiesApiService: StoriesApi) : BaseRepository() {

}
