/*
 * Retrofit endpoints for chatroom messaging: loving a message, sending and paging messages,
 * reading room info, muting a user and updating room status. Most paths begin with a slash, which
 * Retrofit resolves against the host root of the base URL, so they ignore any path prefix the base
 * URL has. updateChatroomStatus has no leading slash, so it resolves under that prefix.
 */
package api.endpoints

import com.selrevel.refactor.chatroom.model.ChatroomLovesBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageBodyRequest
import com.selrevel.refactor.chatroom.model.ChatroomMessageBodyResponse
import com.selrevel.refactor.chatroom.model.GetChatroomInformationBodyResponse
import com.selrevel.refactor.chatroom.model.GetChatroomMessageResponse
import com.selrevel.refactor.model.data.api.dto.chatroom.GetChatroomStatusResponse
import com.selrevel.refactor.model.data.api.dto.chatroom.MessageLovesResponse
import com.selrevel.refactor.model.data.api.dto.chatroom.MuteAndUnMuteStatusResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.MuteChatroomUserParams
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.SetChatroomStatusParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatroomApi {

    @POST("/api/v4/loves/{uuid}")
    suspend fun sendMessageLove(
        @Path("uuid") messageUuid: String,
        @Body body: ChatroomLovesBodyRequest
    ): Response<MessageLovesResponse>

    @POST("/api/v4/chats/{chatId}/messages")
    suspend fun sendChatroomMessage(
        @Path("chatId") chatId: String,
        @Body body: ChatroomMessageBodyRequest
    ): Response<ChatroomMessageBodyResponse>

    @GET("/api/v4/chats/{chatId}")
    suspend fun getChatroomInfo(
        @Path("chatId") chatId: String
    ): Response<GetChatroomInformationBodyResponse>

    /**
     * maxId and minId are each dropped from the query when null, so a call with both null sends
     * neither bound.
     */
    @GET("/api/v4/chats/{chatId}/messages")
    suspend fun getChatroomMessages(
        @Path("chatId") chatId: String,
        @Query("max_id") maxId: Int?,
        @Query("min_id") minId: Int?,
    ): Response<GetChatroomMessageResponse>

    /**
     * Mutes by PATCHing one user's entry in the chat with MuteChatroomUserParams. The Kotlin
     * parameter is named chatId but binds the chatroomId placeholder.
     */
    @PATCH("/api/v4/chats/{chatroomId}/users/{userId}")
    suspend fun muteChatroomUser(
        @Path("chatroomId") chatId: String,
        @Path("userId") userId: Int,
        @Body body: MuteChatroomUserParams
    ): Response<MuteAndUnMuteStatusResponse>

    @PATCH("chatroom/{roomChannel}")
    suspend fun updateChatroomStatus(
        @Path("roomChannel") roomChannel: String,
        @Body body: SetChatroomStatusParams
    ): Response<GetChatroomStatusResponse>


}
