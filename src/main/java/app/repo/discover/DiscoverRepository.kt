package app.repo.discover

import api.endpoints.DiscoverApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected DiscoverApi as api; callers use it directly.
 */
class DiscoverRepository(discoverApiService: DiscoverApi) : BaseRepository() {
    val api = discoverApiService
}
