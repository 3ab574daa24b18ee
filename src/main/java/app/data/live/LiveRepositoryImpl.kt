package app.data.live

import api.endpoints.LivestreamApi
import com.selrevel.networking.base.BaseRepository

/**
 * Holds the LivestreamApi service, which its extension functions call, and extends BaseRepository.
 */
class LiveRepositoryImpl(val liveApiService: LivestreamApi) :
    BaseRepository() {

}
