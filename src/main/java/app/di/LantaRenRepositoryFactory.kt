package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.makeMasterMod

/**
 * The view model's makeMasterModUseCase: promotes a user of a room to master moderator.
 */
class LantaRenRepositoryFactory(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl) {
    suspend fun makeMasterMod(roomId: String, userId: Int) = lantaRenRepositoryImpl.makeMasterMod(roomId, userId)
}
