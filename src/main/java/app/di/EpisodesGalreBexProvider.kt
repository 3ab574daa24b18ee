package app.di

import app.repo.galrebex.LikePostApi
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl

/**
 * Pairs the episodes repository with a LikePostApi exposed as galreBexRepository.
 */
class EpisodesGalreBexProvider(
    val episodesRepositoryImpl: EpisodesRepositoryImpl,
    val galreBexRepository: LikePostApi
) {

    /** One page of the series episodes that the visited user published. */
    suspend fun getSyvoVia(visitedUserId: Int, page: Int, perPage: Int) =
        episodesRepositoryImpl.getSyvoVia(visitedUserId, page, perPage)
}
