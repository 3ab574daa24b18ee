/*
 * Holds the Misabex, profile, episodes and room repositories as public properties, so that one
 * injected object gives callers all four; it adds no methods.
 */
package app.di

import app.data.profile.ProfileRepository
import app.repo.room.RoomRepository
import com.selrevel.refactor.model.repository.galrebex.EpisodesRepositoryImpl
import com.selrevel.refactor.model.repository.misabex.MisabexRepository

class MisabexRoomAggregator(
    val misabexRepository: MisabexRepository,
    val profileRepository: ProfileRepository,
    val episodesRepositoryImpl: EpisodesRepositoryImpl,
    val roomRepository: RoomRepository
) {

}
