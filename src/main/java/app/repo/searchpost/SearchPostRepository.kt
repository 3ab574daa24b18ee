package app.repo.searchpost

import api.endpoints.PostApi2
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected PostApi2 as api; callers use it directly.
 */
class SearchPostRepository(searchPostApiService: PostApi2) : BaseRepository() {
    val api = searchPostApiService
}
