package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.getUserLoves

/**
 * Holds the voice room repository implementation; invoking it fetches the session user's loves.
 */
class LantaRenGateway(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
) {
    /** The session user's loves (users/me/status). */
    suspend operator fun invoke() = lantaRenRepositoryImpl.getUserLoves()
}
