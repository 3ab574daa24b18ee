/*
 * Forwards episode listing, name search, plan lookup and an episode like request to the injected
 * EpisodeApi, wrapping each call in the inherited getResult so callers receive whatever getResult
 * produces instead of the raw API response.
 */
package com.selrevel.refactor.model.repository.galrebex

import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.base.BaseRepository
import api.endpoints.EpisodeApi

class EpisodesRepositoryImpl(
    private val api: EpisodeApi
) : BaseRepository() {
    suspend fun getSyvoVia(
        episodeId: Int,
        page: Int,
        pageSize: Int,
    ) = getResult { api.getSyvoVia(episodeId, page, pageSize) }

    /**
     * Takes the same page and pageSize arguments as getSyvoVia and passes them through unchanged,
     * with the name instead of an episode id.
     */
    suspend fun getSyvoViaByName(
        name: String,
        page: Int,
        pageSize: Int,
    ) = getResult { api.searchEpisodes(name, page, pageSize) }

    suspend fun getUserPlan() = getResult { api.getMyStatus() }

    suspend fun giveFbPlusLove(
        id: Int, removeLovedData: GivedLoves
    ) = getResult { api.likeEpisode(id, removeLovedData) }

}
