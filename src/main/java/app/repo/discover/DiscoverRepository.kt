package app.repo.discover

import api.endpoints.DiscoverApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected DiscoverApi as api; callers use it directly.
 */
class DiscoverRepository(discoverApiService: DiscoverApi) : BaseRepository() {
    val api = discoverApiService

    suspend fun getDiscoverCategories() =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getDiscoverCategories(this) }

    suspend fun getDiscoverPost(page: Int, type: String, postLimit: String, misabexLimit: String) =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getDiscoverPost(this, page, type, postLimit, misabexLimit) }

    suspend fun getInternalCategory(name: String, pageId: String?) =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getInternalCategory(this, name, pageId ?: "") }

    /** One page of a hashtag's content; a null page id asks for the first. */
    suspend fun getHashtags(hashtag: String, pageId: String?) =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getHashtags(this, hashtag, pageId ?: "") }

    /** The discover home's sections; a null category or locale is sent empty. */
    suspend fun getDiscoverContent(category: String?, locale: String?) =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getDiscoverContent(this, category ?: "", locale ?: "") }

    /** A null source or locale is sent empty. */
    suspend fun getDiscoverPostV3(source: String?, locale: String?) =
        getResult { com.selrevel.refactor.model.repository.selrevel.discover.getDiscoverPostV3(this, source ?: "", locale ?: "") }
}
