package app.domain.usecase.directvoice.user

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.checkUserSubscribe

/**
 * Whether the session user subscribes to a user in a voice room.
 */
class GetUserSubscribeUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {
    suspend fun checkUserSubscribe(userId: Int) = lantaRenRepository.checkUserSubscribe(userId)
}
