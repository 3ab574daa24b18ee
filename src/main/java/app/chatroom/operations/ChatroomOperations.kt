package app.chatroom.operations

import com.selrevel.refactor.chatroom.model.ChatroomMessageModel
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository

/**
 * Some calls go through the repository and others straight to the DAO, so repository-side logic
 * applies only to the first kind.
 */
class ChatroomOperations(private val repository: ChatroomRepository) {

    suspend fun addMessageIfNoExist(model: ChatroomMessageModel) {
        repository.addMessageIfNoExistToDb(model)
    }

    suspend fun cleanActionsInMessageAndUsers() {
        repository.cleanActionsInMessageAndUsers()
    }

    /**
     * Also stamps userAction with "updated" in the same statement.
     */
    suspend fun updateMessageStatus(messageId: Int, type: String) {
        repository.database.chatroomApi().updateMessageStatus(messageId, type, "updated")
    }

    suspend fun removeUserActions(userId: String) {
        repository.database.chatroomApi().removeUserActions(userId)
    }

    suspend fun removeMessage(messageId: String) {
        repository.database.chatroomApi().removeMessage(messageId)
    }

    suspend fun setServiceStatus(status: String) {
        repository.setServiceStatus(status)
    }

    /**
     * Applies to every chatroom_info row, because the query has no filter.
     */
    suspend fun setUserStatus(status: String) {
        repository.database.chatroomApi().setUserStatus(status)
    }

    /**
     * Also stamps userAction with "updated", like updateMessageStatus.
     */
    suspend fun setMessageMuted(messageId: Int, isMuted: Boolean) {
        repository.database.chatroomApi().setMessageMuted(messageId, isMuted, "updated")
    }
}
