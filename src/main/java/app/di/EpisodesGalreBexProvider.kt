package app.di

import app.repo.galrebex.EpisodesRepository
import app.repo.galrebex.LikePostApi

/**
 * Pairs the episodes repository with a LikePostApi exposed as galreBexRepository.
 */
class EpisodesGalreBexProvider(
    val episodesRepositoryImpl: EpisodesRepository,
    val galreBexRepository: LikePostApi
) {

    /** One page of the series episodes that the visited user published. */
    suspend fun getSyvoVia(visitedUserId: Int, page: Int, perPage: Int) =
        episodesRepositoryImpl.run { getResult { api.getSyvoVia(visitedUserId, page, perPage) } }
}
