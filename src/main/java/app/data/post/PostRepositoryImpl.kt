package app.data.post

import api.endpoints.PostApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the PostApi service, which its extension functions call, and extends BaseRepository.
 */
class PostRepositoryImpl(val postApiService: PostApi) : BaseRepository() {

}
