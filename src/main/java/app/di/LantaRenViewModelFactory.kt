package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.giveLove

/**
 * Takes the concrete LantaRenRepositoryImpl and keeps it private; invoking it gives loves.
 */
class LantaRenViewModelFactory(
    private val lantaRenRepository: LantaRenRepositoryImpl,
) {
    /** Gives the user on the room's stage this many loves. */
    suspend operator fun invoke(roomName: String, userId: Int, loves: Int) =
        lantaRenRepository.giveLove(userId, roomName, loves)
}
