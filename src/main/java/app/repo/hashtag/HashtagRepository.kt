/*
 * Exposes the injected PlaceholderMarker service as api and adds no methods of its own.
 */
package app.repo.hashtag

import api.endpoints.PlaceholderMarker
import com.selrevel.networking.base.BaseRepository

class HashtagRepository(hashtagApiService: PlaceholderMarker) : BaseRepository() {
    val api = hashtagApiService


}
