package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.inviteUsers

/**
 * Keeps a LantaRenRepositoryImpl private; invites users to a room through it (the invite use case
 * the live room and its ping-people dialog hold).
 */
class LantaRenRepositoryContainer(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl) {
    suspend fun invite(roomId: String, userIds: ArrayList<Int>) = lantaRenRepositoryImpl.inviteUsers(roomId, userIds)
}
