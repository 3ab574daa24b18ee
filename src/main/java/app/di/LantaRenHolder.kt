package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.allowRaiseHand

/**
 * Keeps a LantaRenRepositoryImpl private, and declares no other members.
 */
class LantaRenHolder(private val repositoryImpl: LantaRenRepositoryImpl) {
    /** The view model's allowRaiseHandUseCase: opens a room's hand raising to everyone. */
    suspend fun allowRaiseHand(roomName: String) = repositoryImpl.allowRaiseHand(roomName)

}
