/*
 * Mutes or unmutes one user in a chatroom by passing the ids and a MuteChatroomUserParams to the
 * chatroom repository, returning its ApiResource unchanged.
 */
package app.di

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.chatroom.MuteAndUnMuteStatusResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MuteChatroomUserParams
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository

class ChatroomMuteProvider(
    val chatroomRepositoryImpl: ChatroomRepository
) {

    suspend fun muteOrUnmuteUser(
        userId: Int,
        chatroomId: String,
        mute: Boolean
    ): ApiResource<MuteAndUnMuteStatusResponse> {
        // The single flag selects the action, so one endpoint call serves both mute and unmute.
        val params = MuteChatroomUserParams(mute)
        return chatroomRepositoryImpl.muteOrUnMuteUser(
            chatroomId = chatroomId,
            userId = userId,
            muteChatroomUserParams = params
        )
    }
}
