/*
 * Wraps chat server calls from ChatApi in BaseRepository's getResult, which turns each one into an
 * ApiResource, and keeps a local conversation cache in ChatDatabase. Listing conversations fetches
 * a page, stores qualifying items in the cache with a parsed timestamp, and hands back only the
 * next page id through LiveData. Removing, leaving, blocking and muting change the cache first and
 * then call the server, so the local change happens whatever the server answers. Media messages
 * are sent as multipart requests with fixed text parts and the given file.
 */
package com.selrevel.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.dao.ChatApi
import app.chat.model.ChatIdsEmptyModel
import app.chat.model.ChatMessageBodyModel
import app.chat.model.ConversationBodyAccept
import app.chat.model.ConversationBodyDelete
import app.chat.model.ConversationItem
import com.selrevel.chat.model.ConversationListingModel
import com.selrevel.datasource.api.data.followers.BlockResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ChatRepository(
  private val chatApiService: ChatApi , val chatDatabase: ChatDatabase
) : BaseRepository() {

	/**
	 * Observers get the next page id only when the call succeeds and the listing has a non-null
	 * nextId; otherwise the LiveData never gets a value. The conversations themselves reach the UI
	 * through the database, not through this return value.
	 */
	suspend fun getUserConversations(pageId: String?): LiveData<String> {
	  val data = MutableLiveData<String>()
    // Declared outside the withContext block so the value written inside it can still be read
    // after the block ends.
    var nextId: String? = null
		withContext(Dispatchers.IO) {
		  val response = getResult { chatApiService.listConversations(pageId)}
      // the first status value marks a successful response
      if(response.status.ordinal == 0) {
        // The double bang throws if a successful response carries no data.
        val listing = response.data!! as ConversationListingModel
        nextId = listing.nextId
        for (conversationItem in listing.data) {
          // Only items with created set are cached, but the timestamp is read from updated.
          if (conversationItem.attributes.created != null) {
            // A new formatter is built for each item; text that does not match this pattern makes
            // parse throw, which ends the loop and leaves later items uncached.
            val sdf =
              SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            val mDate: Date? = sdf.parse(conversationItem.attributes.updated)
            // A null parse result is stored as 0 rather than skipping the item.
            conversationItem.attributes.timestamp =
            mDate?.time ?: 0
            chatDatabase.conversationDao().insertConversations(conversationItem)
          }
        }
      }

		}
    // Set on the caller's thread once the IO work is done.
    nextId?.let { data.value = it }
		return data
	}
  /**
   * The cached row is removed before the network call, so it stays gone even if the server delete
   * fails.
   */
  suspend fun deleteSingleConversation(body: String): ApiResource<Void> {
    chatDatabase.conversationDao().removeConversation(body)
    return getResult { chatApiService.deleteConversation(body)}
  }

  suspend fun leaveGroupConversation(body: String): ApiResource<Void> {
    chatDatabase.conversationDao().removeConversation(body)
    // Same local removal as a single delete, but the server call passes 1 as its extra argument.
    return getResult { chatApiService.deleteConversationForced(body , 1)}
  }

  suspend fun blockUser(body: Int , conversationId: String): ApiResource<BlockResponse> {
    // The conversation is removed locally by its id, while the server is only told the user id to
    // block.
    chatDatabase.conversationDao().removeConversation(conversationId)
    return getResult { chatApiService.blockUser(body)}
  }
  suspend fun muteOrUnmuteChat(conversationId: String, isMuted: Boolean): ApiResource<ConversationItem> {
    // isMuted is the current state and both writes use its inverse: isMuted false stores true
    // locally and sends 1.
    chatDatabase.conversationDao().setConversationMuted(conversationId,!isMuted)
    return getResult { chatApiService.updateMuteStatus(conversationId, if(!isMuted) 1 else 0)}
  }

  suspend fun getUnreadConversations() = getResult { chatApiService.getPresence() }

  suspend fun getUserConversationHistory(chatRoomId: String, lastMsgId: String?) =
    getResult { chatApiService.listMessages(chatRoomId, lastMsgId) }

  /**
   * Only the local cache is marked read; the server is not called here.
   */
  suspend fun setChatAsRead(conversationId: String) {
    withContext(Dispatchers.IO) {
      chatDatabase.conversationDao().markAsRead(conversationId)
    }
  }

  suspend fun getRequests(page: Int, status: String) =
    getResult { chatApiService.listConversationRequests(page, status) }

  suspend fun getUsers(page: String, filterType: String, keyword: String) =
    getResult { chatApiService.searchUsers(page, filterType, keyword, "conversation") }

  suspend fun createEmptyConversation(body: ChatIdsEmptyModel) =
    getResult { chatApiService.createSingleConversation(body) }

  suspend fun deleteSelectedRequests(body: ConversationBodyDelete) =
    getResult { chatApiService.createGroupConversation(body) }

  suspend fun deleteAllRequests() = getResult { chatApiService.deleteAllConversations() }

  suspend fun acceptSelectedRequests(body: ConversationBodyAccept) =
    getResult { chatApiService.updateConversations(body) }

  suspend fun sendTextMessage(conversationId: String, body: ChatMessageBodyModel) =
    getResult { chatApiService.sendTextMessage(conversationId , body) }

  suspend fun sendImageInConversation(conversationId: String, file: MultipartBody.Part) =
    getResult {
      // Sends "photo" and "A" as plain-text form parts ahead of the file part.
      chatApiService.sendMultipartMessage(
        conversationId, RequestBody.create("text/plain".toMediaTypeOrNull(), "photo") ,
        RequestBody.create("text/plain".toMediaTypeOrNull(), "A") , file
      )
    }

  suspend fun sendVideoInConversation(conversationId: String, file: MultipartBody.Part) =
    getResult {
      chatApiService.sendMultipartMessage(
        conversationId, RequestBody.create("text/plain".toMediaTypeOrNull(), "video") ,
        RequestBody.create("text/plain".toMediaTypeOrNull(), "A") , file
      )
    }

  suspend fun sendAudioInConversation(conversationId: String, file: MultipartBody.Part) =
    getResult {
      // Audio goes through sendMediaMessage, unlike photo and video, which use
      // sendMultipartMessage.
      chatApiService.sendMediaMessage(
        conversationId , RequestBody.create("text/plain".toMediaTypeOrNull(), "audio") ,
        RequestBody.create("text/plain".toMediaTypeOrNull(), "A") , file
      )
    }

  /**
   * Calls the same endpoint as sendTextMessage, so anything that marks a reply must be inside the
   * body.
   */
  suspend fun sendTextReplyMessage(conversationId: String, body: ChatMessageBodyModel) =
    getResult { chatApiService.sendTextMessage(conversationId , body) }

  suspend fun deleteMessageInChat(messageId: String) =
    getResult { chatApiService.deleteMessage(messageId) }

  suspend fun getGroupConversation(conversationId: String) =
    getResult { chatApiService.getConversation(conversationId) }

  suspend fun followUser(userId: Int) = getResult { chatApiService.followUser(userId) }

  suspend fun unfollowUser(userId: Int) = getResult { chatApiService.unfollowUser(userId) }

  suspend fun updateGroupConversation(conversationId: String, body: ChatIdsEmptyModel) =
    getResult { chatApiService.updateConversation(conversationId, body) }

}
