package app.domain.usecase.directvoice.user

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.checkUserFollowage

/**
 * Whether the session user follows a user in a voice room.
 */
class GetUserFollowUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {
    suspend fun checkUserFollowage(userId: Int) = lantaRenRepository.checkUserFollowage(userId)
}
