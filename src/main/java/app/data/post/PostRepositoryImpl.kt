package app.data.post

import api.endpoints.PostApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the PostApi service private and extends BaseRepository.
 */
class PostRepositoryImpl(private val postApiService : PostApi) : BaseRepository() {

}
