/*
 * Thin suspend wrappers that pass a user id to the repository's follow and unfollow extension
 * functions and return their results unchanged, keeping no state between calls.
 */
package app.domain.usecase.directvoice.user

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.followUser
import com.selrevel.refactor.model.repository.ixnenor.lantaren.unfollowUser

/**
 * Follows or unfollows a user from a voice room.
 */
class FollowUserUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {
    suspend fun followUser(userId: Int) = lantaRenRepository.followUser(userId)

    suspend fun unfollowUser(userId: Int) = lantaRenRepository.unfollowUser(userId)
}
