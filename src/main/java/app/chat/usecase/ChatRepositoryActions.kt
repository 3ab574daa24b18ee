/*
 * Passes chat operations through to ChatRepository, either to its network calls or to the
 * conversation DAO of its local database. The suspend functions must be called from a coroutine.
 * searchConversations returns LiveData, whose list updates as the stored conversations change.
 */
package app.chat.usecase

import androidx.lifecycle.LiveData
import app.chat.model.ChatIdsEmptyModel
import app.chat.model.ConversationBodyAccept
import app.chat.model.ConversationItem
import com.selrevel.chat.data.ChatRepository
import com.selrevel.chat.model.ConversationModel
import com.selrevel.chat.model.UsersModel
import com.selrevel.networking.model.ApiResource

class ChatRepositoryActions(val repository: ChatRepository) {

    /**
     * Only clears the locally stored conversations; nothing in this method fetches new data.
     */
    suspend fun sync() {
        repository.chatDatabase.conversationDao().clearConversations()
    }

    suspend fun createEmptyConversation(body: ChatIdsEmptyModel): ApiResource<ConversationModel> {
        return repository.createEmptyConversation(body)
    }

    suspend fun acceptSelectedRequests(body: ConversationBodyAccept): ApiResource<Void?> {
        return repository.acceptSelectedRequests(body)
    }

    suspend fun getUsers(query: String, sortBy: String, filterBy: String): ApiResource<UsersModel> {
        return repository.getUsers(query, sortBy, filterBy)
    }

    fun searchConversations(value: String): LiveData<List<ConversationItem>> {
        // Wraps the search text in % wildcards for a SQL LIKE match anywhere in the text: "ann"
        // becomes "%ann%". An empty value becomes "%%", which matches every non-null value.
        val query = "%$value%"
        return repository.chatDatabase.conversationDao().searchConversations(query)
    }

    suspend fun deleteConversation(conversationId: String) {
        repository.deleteSingleConversation(conversationId)
    }

}
