package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.changeRoomTopic

/**
 * Keeps the given repository privately; invoking it changes the room's topic.
 */
class LantaRenUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {
    /** Sets the room's topic. */
    suspend operator fun invoke(roomName: String, topic: String) =
        lantaRenRepository.changeRoomTopic(roomName, topic)
}
