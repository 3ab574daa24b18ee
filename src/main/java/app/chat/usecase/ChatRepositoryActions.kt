package app.chat.usecase

import androidx.lifecycle.LiveData
import app.chat.model.ChatIdsEmptyModel
import app.chat.model.ConversationBodyAccept
import app.chat.model.ConversationItem
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.model.ConversationModel
import com.selrevel.chat.model.UsersModel
import com.selrevel.networking.model.ApiResource

/**
 * Passes calls through to ChatRepository. Search and sync use its conversation DAO directly.
 */
class ChatRepositoryActions(val chatRepository: ChatRepository) {

    /**
     * Only deletes every locally stored conversation; nothing is fetched here.
     */
    suspend fun sync() {
        chatRepository.chatDatabase.conversationDao().clearConversations()
    }

    suspend fun createEmptyConversation(body: ChatIdsEmptyModel): ApiResource<ConversationModel> {
        return chatRepository.createEmptyConversation(body)
    }

    suspend fun acceptSelectedRequests(body: ConversationBodyAccept): ApiResource<Void?> {
        return chatRepository.acceptSelectedRequests(body)
    }

    suspend fun getUsers(query: String, sortBy: String, filterBy: String): ApiResource<UsersModel> {
        return chatRepository.getUsers(query, sortBy, filterBy)
    }

    fun searchConversations(value: String): LiveData<List<ConversationItem>> {
        // Wraps the value in %, the SQL LIKE wildcard, so "ann" becomes "%ann%". An empty value
        // gives "%%".
        val query = "%$value%"
        return chatRepository.chatDatabase.conversationDao().searchConversations(query)
    }

    suspend fun deleteConversation(conversationId: String) {
        chatRepository.deleteSingleConversation(conversationId)
    }

}
