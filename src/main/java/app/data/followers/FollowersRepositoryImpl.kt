package app.data.followers

import api.endpoints.FollowersApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the FollowersApi service private and extends BaseRepository.
 */
class FollowersRepositoryImpl(private val followersApiService : FollowersApi) :
    BaseRepository() {

}
