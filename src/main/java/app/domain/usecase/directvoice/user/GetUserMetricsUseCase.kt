package app.domain.usecase.directvoice.user

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.getUserMetrics

/**
 * Loads the profile (metrics) of a user in a voice room.
 */
class GetUserMetricsUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {
    suspend fun getUserMetrics(userId: Int) = lantaRenRepository.getUserMetrics(userId)
}
