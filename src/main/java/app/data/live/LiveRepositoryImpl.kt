package app.data.live

import api.endpoints.LivestreamApi
import com.selrevel.networking.base.BaseRepository

/**
 * Keeps the LivestreamApi service private and extends BaseRepository.
 */
class LiveRepositoryImpl(private val LiveApiService : LivestreamApi) :
    BaseRepository() {

}
