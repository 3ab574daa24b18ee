/*
 * Exposes the injected FeedApi as api and adds no methods of its own.
 */
package app.repo.feed

import api.endpoints.FeedApi
import com.selrevel.networking.base.BaseRepository

class FeedRepository(feedApiService: FeedApi) : BaseRepository() {
    val api = feedApiService


}
