/*
 * Exposes the injected EpisodeApi as api and adds no methods of its own.
 */
package app.repo.galrebex

import api.endpoints.EpisodeApi
import com.selrevel.networking.base.BaseRepository

class EpisodesRepository(episodesApiService: EpisodeApi) : BaseRepository() {
    val api = episodesApiService


}
