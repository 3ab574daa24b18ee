/*
 * Provides the discover screens' remote reads: each suspend method passes its arguments to
 * DiscoverApi inside the inherited getResult and returns the resulting ApiResource. Several
 * methods fill API parameters with fixed values instead of exposing them, so callers cannot choose
 * those values.
 */
package com.selrevel.refactor.model.repository.selrevel.discover

import com.selrevel.datasource.api.data.discover.DiscoverCategoriesResponse
import com.selrevel.datasource.api.data.discover.DiscoverHashtagResponse
import com.selrevel.datasource.api.data.discover.DiscoverInternalsResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.ViewersResponse
import api.endpoints.DiscoverApi

class DiscoverRepository(private val api: DiscoverApi) : BaseRepository() {
    suspend fun getDiscoverCategories(): ApiResource<DiscoverCategoriesResponse.Success> = getResult { api.getDiscoverCategories() }

    /**
     * The second API argument is always null, so only offset reaches the request.
     */
    suspend fun getDiscoverContent(offset: String) = getResult { api.getDiscoverContent(offset, null) }

    /**
     * The API takes its arguments in a different order: pageVariant comes first, then the literal
     * "user", then postType and postId.
     */
    suspend fun getDiscoverPost(postType: String, postId: String, pageVariant: Int) =
        getResult { api.getDiscoverPost(pageVariant, "user", postType, postId) }

    /**
     * Has the same call shape as getDiscoverContent, with null fixed as the second argument.
     */
    suspend fun getDiscoverPostV3(offset: String) = getResult { api.getDiscoverPostV3(offset, null) }

    suspend fun getHashtags(offset: String, term: String): ApiResource<DiscoverHashtagResponse.Success> =
        getResult { api.getHashtags(offset, term) }

    suspend fun getInternalCategory(offset: String, term: String): ApiResource<DiscoverInternalsResponse.Success> =
        getResult { api.getInternalCategory(offset, term) }

    suspend fun getDiscoverUsers(): ApiResource<ViewersResponse> = getResult { api.getDiscoverUsers() }
}
