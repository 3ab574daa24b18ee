package app.data.followers

import api.endpoints.FollowersApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the FollowersApi service, which its extension functions call, and extends BaseRepository.
 */
class FollowersRepositoryImpl(val followersApiService: FollowersApi) :
    BaseRepository() {

}
