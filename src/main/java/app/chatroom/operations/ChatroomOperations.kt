package app.chatroom.operations

import androidx.lifecycle.LiveData
import app.chatroom.model.ChatroomInformationModel
import com.selrevel.refactor.chatroom.model.ChatroomLovesBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.SetChatroomStatusParams
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository

/**
 * Some calls go through the repository and others straight to the DAO, so repository-side logic
 * applies only to the first kind.
 */
class ChatroomOperations(val repository: ChatroomRepository) {

    suspend fun addMessageIfNoExist(model: ChatroomMessageModel) {
        repository.addMessageIfNoExistToDb(model)
    }

    suspend fun cleanActionsInMessageAndUsers() {
        repository.cleanActionsInMessageAndUsers()
    }

    /**
     * Sets the user's avatar and stamps userAction with "updated" in the same statement.
     */
    suspend fun updateMessageStatus(userId: Int, avatar: String) {
        repository.chatroomDatabase.chatroomDao().updateUserAvatar(userId, avatar, "updated")
    }

    /**
     * Stores the chatroom status (applies to every `chatroom-information` row).
     */
    suspend fun removeUserActions(status: String) {
        repository.chatroomDatabase.chatroomDao().setChatroomStatus(status)
    }

    /**
     * Stores the session user's status in the chatroom (applies to every `chatroom-information` row).
     */
    suspend fun removeMessage(status: String) {
        repository.chatroomDatabase.chatroomDao().updateUserStatus(status)
    }

    suspend fun setServiceStatus(status: String) {
        repository.setServiceStatus(status)
    }

    /**
     * Stores the room topic. Applies to every `chatroom-information` row, because the query has no
     * filter.
     */
    suspend fun setUserStatus(topic: String) {
        repository.chatroomDatabase.chatroomDao().updateTopic(topic)
    }

    /**
     * Sets the user's mute flag and stamps userAction with "updated", like updateMessageStatus.
     */
    suspend fun setMessageMuted(userId: Int, isMuted: Boolean) {
        repository.chatroomDatabase.chatroomDao().setMutedUser(userId, isMuted, "updated")
    }

    fun getChatroomInformation(): LiveData<ChatroomInformationModel> =
        repository.chatroomDatabase.chatroomDao().getChatroomInfoLive()

    /**
     * The count of messages above the last viewed id.
     */
    fun getLastId(): LiveData<Int> = repository.chatroomDatabase.chatroomDao().getUnreadCount()

    suspend fun setLastId(id: Int) {
        repository.chatroomDatabase.chatroomDao().updateLastViewedId(id)
    }

    suspend fun setChatroomVisibility(visible: Boolean) {
        repository.chatroomDatabase.chatroomDao().setChatroomVisibility(visible)
    }

    suspend fun changeChannelStatus(roomChannel: String, status: String) =
        repository.changeChatroomStatusApi(roomChannel, SetChatroomStatusParams(status))

    suspend fun getChatroomInfo(chatroomId: String) = repository.getChatroomInformationFromApi(chatroomId)

    suspend fun sendMessage(chatroomId: String, text: String) =
        repository.sendMessage(chatroomId, ChatroomMessageBodyRequest(text))

    suspend fun sendLovesOnMessage(messageUuid: String, body: ChatroomLovesBodyRequest) =
        repository.postLovesOnMessage(messageUuid, body)

    suspend fun setMessageLovesAlreadySent(messageId: Int, lovesSent: Int) {
        repository.updateMessageInDbLovesSent(messageId, lovesSent)
    }
}
