package app.data.subscribers

import api.endpoints.SubscribersApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the SubscribersApi service private and extends BaseRepository.
 */
class UserSubscribersRepositoryImpl(private val userSubscribersApiService : SubscribersApi) : BaseRepository() {

}
