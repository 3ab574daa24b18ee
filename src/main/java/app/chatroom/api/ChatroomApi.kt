package app.chatroom.api

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chatroom.model.ChatroomInformationModel
import app.chatroom.model.ChatroomUserModel
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel

@Dao
interface ChatroomApi {

    /**
     * Has no WHERE clause, so every row in chatroom_info gets this status; the same holds for the
     * other chatroom_info updates below.
     */
    @Query("UPDATE chatroom_info SET serviceStatus = :status")
    suspend fun setChatroomStatus(status: String)

    @Query("UPDATE chatroom_info SET userStatus = :status")
    suspend fun setUserStatus(status: String)

    @Query("UPDATE chatroom_info SET isChatroomVisible = :visibility")
    suspend fun setChatroomVisibility(visibility: Boolean)

    /**
     * fromId is inclusive and rows come oldest id first. The LiveData emits again whenever the
     * chatroom table changes.
     */
    @Transaction
    @Query("SELECT * FROM chatroom WHERE id >= :fromId ORDER BY id ASC")
    fun getMessagesLive(fromId: Int): LiveData<List<ChatroomMessageComposedModel>>

    @Transaction
    @Query("SELECT * FROM chatroom WHERE id = :messageId LIMIT 1")
    fun getMessageLive(messageId: Int): LiveData<ChatroomMessageModel>

    /**
     * BETWEEN includes both ends. If fromId is greater than toId, nothing is deleted.
     */
    @Transaction
    @Query("DELETE FROM chatroom WHERE id BETWEEN :fromId AND :toId")
    suspend fun deleteMessagesBetween(fromId: Int, toId: Int)

    @Transaction
    @Query("UPDATE chatroom SET userAction = :action, isMuted = :isMuted WHERE id = :messageId")
    suspend fun setMessageMuted(messageId: Int, isMuted: Boolean, action: String)

    @Transaction
    @Query("UPDATE chatroom SET visible = :visible, userAction = :action WHERE id = :messageId")
    suspend fun updateMessageVisibility(messageId: Int, visible: Boolean, action: String)

    @Transaction
    @Query("UPDATE chatroom SET message = :body, nickname = :username, avatar = :avatar WHERE id = :messageId")
    suspend fun updateMessageContent(messageId: Int, body: String, username: String, avatar: String)

    @Transaction
    @Query("DELETE FROM chatroom WHERE id=:messageId")
    suspend fun deleteMessage(messageId: Int)

    /**
     * REPLACE overwrites any row with the same primary key, so re-adding a message discards its
     * local edits such as visibility or mute state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMessages(vararg chatMessages: ChatroomMessageModel)

    /**
     * IGNORE keeps an existing row untouched, so a known user's isMuted and userAction survive a
     * second add.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addChatroomUser(chatroomUserEntity: ChatroomUserModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChatroomInfo(vararg chatroomInformationModel: ChatroomInformationModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(chatroomUsersArray: List<ChatroomUserModel>)

    @Transaction
    @Query("UPDATE chatroom SET type=:type,userAction=:action WHERE id=:messageId")
    suspend fun updateMessageStatus(messageId: Int, type: String, action: String)

    @Transaction
    @Query("UPDATE chatroom SET type=:type,message=:body,userId = :userId WHERE id=:messageId")
    suspend fun updateMessageTypeAndBody(messageId: Int, type: String, body: String, userId: Int)

    @Transaction
    @Query("DELETE FROM chatroom")
    suspend fun clearMessages()

    @Transaction
    @Query("DELETE FROM chatroom_users")
    suspend fun deleteAllUsers()

    /**
     * Writes the same empty string that ChatroomUserModel uses as its userAction default.
     */
    @Transaction
    @Query("UPDATE chatroom_users SET userAction = ''")
    suspend fun clearActions()

    @Transaction
    @Query("UPDATE chatroom_users SET userAction = '' WHERE id = :userId")
    suspend fun removeUserActions(userId: String)

    @Query("UPDATE chatroom_info SET chatroomStatus = :status")
    suspend fun setChatroomChatroomStatus(status: String)

    @Transaction
    @Query("DELETE FROM chatroom_info WHERE id = :chatroomId")
    suspend fun deleteChatroom(chatroomId: String)

    @Transaction
    @Query("DELETE FROM chatroom WHERE id=:messageId")
    suspend fun removeMessage(messageId: String)

    @Transaction
    @Query("UPDATE chatroom SET  message = :body WHERE id = :id")
    suspend fun updateMessage(id: Int, body: String)

    /**
     * Emits null while no user with this id is stored.
     */
    @Transaction
    @Query("SELECT * FROM chatroom_users WHERE id = :userId LIMIT 1")
    fun getChatroomUserLive(userId: Int): LiveData<ChatroomUserModel?>

    /**
     * A Boolean column stores false as 0, so this counts messages not yet viewed.
     */
    @Transaction
    @Query("SELECT count(*) FROM chatroom WHERE viewed = 0")
    fun getUnreadCount(): LiveData<Int>

    @Transaction
    @Query("SELECT * FROM chatroom_info LIMIT 1")
    fun getChatroomInfoLive(): LiveData<ChatroomInformationModel>

    @Transaction
    @Query("SELECT * FROM chatroom_users")
    suspend fun getUsers(): List<ChatroomUserModel>

    /**
     * True once any user row exists, whichever user it is.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT 1 FROM `chatroom_users`)")
    suspend fun isMember(): Boolean
}
