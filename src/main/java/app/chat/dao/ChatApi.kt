/*
 * Declares the Retrofit suspend endpoints for direct messaging plus follow, unfollow and block
 * actions. Each call returns the raw Response, so HTTP errors come back as a non-successful status
 * for the caller to check rather than as thrown exceptions. Several endpoints share one path and
 * differ only in verb, query or body: /dm/conversations serves listing, request listing, creation,
 * bulk update and bulk delete, and /dm/conversations/{id}/messages takes both JSON and multipart
 * sends. Paging is passed through the page_id query.
 */
package app.chat.dao

import app.chat.model.ChatIdsEmptyModel
import app.chat.model.ChatMessageBodyModel
import app.chat.model.ConversationBodyAccept
import app.chat.model.ConversationBodyDelete
import app.chat.model.ConversationItem
import com.selrevel.chat.model.ConversationListingModel
import com.selrevel.chat.model.ConversationModel
import com.selrevel.chat.model.GroupConversationModel
import com.selrevel.chat.model.SingleConversationModel
import com.selrevel.chat.model.TextMessageModel
import com.selrevel.chat.model.UnreadConversationsListingModel
import com.selrevel.chat.model.UsersModel
import com.selrevel.datasource.api.data.followers.BlockResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ChatApi {
  /**
   * A null pageId makes Retrofit leave page_id out of the URL entirely.
   */
  @GET("/dm/conversations")
  suspend fun listConversations(@Query("page_id") pageId:String?): Response<ConversationListingModel>

  @GET("/dm/conversations/{id}/messages")
  suspend fun listMessages(@Path("id") id:String,@Query("page_id") pageId:String?): Response<SingleConversationModel>

  @PATCH("/dm/conversations/{conversation_id}")
  suspend fun updateConversation(@Path("conversation_id") id:String,@Body body:ChatIdsEmptyModel): Response<ConversationModel>

  /**
   * Response<Void> carries no body, so the status code is the whole result.
   */
  @DELETE("/dm/conversations/{id}")
  suspend fun deleteConversation(@Path("id") id:String): Response<Void>

  @DELETE("/dm/conversations")
  suspend fun deleteAllConversations(): Response<Void>
  /**
   * Same path as deleteConversation; only the integer force query differs.
   */
  @DELETE("/dm/conversations/{conversation_id}")
  suspend fun deleteConversationForced(@Path("conversation_id") id:String,@Query("force")force:Int): Response<Void>

  /**
   * The mute flag travels as an integer query on a bodiless PATCH, unlike updateConversation,
   * which sends a JSON body to the same path.
   */
  @PATCH("/dm/conversations/{id}")
  suspend fun updateMuteStatus(@Path("id") id:String, @Query("muted") muted: Int): Response<ConversationItem>
  @POST("/dm/conversations")
  suspend fun createSingleConversation(@Body body:ChatIdsEmptyModel): Response<ConversationModel>
  @POST("/dm/conversations")
  suspend fun createGroupConversation(@Body body:ConversationBodyDelete): Response<Void>
  @POST("/dm/conversations/{id}/messages")
  suspend fun sendTextMessage(@Path("id") id:String,@Body body:ChatMessageBodyModel): Response<TextMessageModel>
  @DELETE("/dm/messages/{msgId}")
  suspend fun deleteMessage(@Path("msgId") msgId:String): Response<Void>

  /**
   * pageId is non-null here, so page_id is always sent, unlike listConversations.
   */
  @GET("/dm/conversations")
  suspend fun listConversationRequests(@Query("requests") requests:Int, @Query("page_id") pageId:String): Response<ConversationListingModel>
  /**
   * Only search may be null and then is dropped from the query; the other three parameters are
   * always sent.
   */
  @GET("/api/v3/users")
  suspend fun searchUsers(@Query("search") search:String?, @Query("relationship_id") relationshipId:String, @Query("page_id") pageId:String, @Query("relationship_type") relationshipType:String): Response<UsersModel>
  @PATCH("/dm/conversations")
  suspend fun updateConversations( @Body body: ConversationBodyAccept): Response<Void>
  @GET("/dm/conversations/{id}")
  suspend fun getConversation(@Path("id") id:String): Response<GroupConversationModel>
  @GET("/dm/broadcasting/presence")
  suspend fun getPresence(): Response<UnreadConversationsListingModel>
  @Multipart
  @POST("/dm/conversations/{id}/messages")
  @Streaming
  suspend fun sendMultipartMessage(
    @Path("id") id: String,
    @Part("message_type") messageType: RequestBody,
    @Part("message_text") messageText: RequestBody?,
    @Part attachment: MultipartBody.Part
  ): Response<TextMessageModel>

  @Multipart
  @POST("/dm/conversations/{id}/messages")
  suspend fun sendMediaMessage(
    @Path("id") id: String,
    @Part("message_type") messageType: RequestBody,
    @Part("message_text") messageText: RequestBody?,
    @Part attachment: MultipartBody.Part
  ): Response<TextMessageModel>
  /**
   * User ids here are Int, while conversation and message ids are String.
   */
  @POST("/api/v2/users/{user_id}/follow")
  suspend fun followUser(@Path("user_id") userId:Int): Response<Void>

  @DELETE("/api/v2/users/{user_id}/follow")
  suspend fun unfollowUser(@Path("user_id") userId:Int): Response<Void>

  @POST("/api/v2/users/{user_id}/block")
  suspend fun blockUser(@Path("user_id") userId:Int): Response<BlockResponse.Success>
}
