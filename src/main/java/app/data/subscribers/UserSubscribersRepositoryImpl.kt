package app.data.subscribers

import api.endpoints.SubscribersApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the SubscribersApi service, which its extension functions call, and extends BaseRepository.
 */
class UserSubscribersRepositoryImpl(val userSubscribersApiService: SubscribersApi) : BaseRepository() {

}
