package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.blockRaiseHand

/**
 * Keeps a LantaRenRepositoryImpl private, and declares no other members.
 */
class LantaRenRepositoryWrapper(private val repositoryImpl: LantaRenRepositoryImpl) {
    /** The view model's blockRaiseHandUseCase: turns a room's hand raising off. */
    suspend operator fun invoke(roomName: String) = repositoryImpl.blockRaiseHand(roomName)

}
