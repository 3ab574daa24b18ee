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

}
