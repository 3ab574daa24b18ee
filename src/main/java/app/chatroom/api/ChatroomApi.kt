package app.chatroom.api

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.chatroom.model.ChatroomInformationModel
import app.chatroom.model.ChatroomUserModel
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel
import kotlinx.coroutines.flow.Flow

/**
 * The chat room DAO over the tables `chatroom-messages`, `chatroom-users` and
 * `chatroom-information` (ChatroomDatabase_Impl creates them; ChatroomDaoImpl implements this).
 */
@Dao
interface ChatroomApi {

    /**
     * Messages not yet viewed: those with an id above the stored lastViewedId.
     */
    @Query("SELECT COUNT(`chatroom-messages`.id) FROM `chatroom-messages` where id > (select lastViewedId from `chatroom-information`)")
    fun getUnreadCount(): LiveData<Int>

    /**
     * Messages joined with their sender's row, oldest first. The LiveData emits again whenever the
     * message or user table changes.
     */
    @Transaction
    @Query("select  `chatroom-messages`.id as 'id',  `chatroom-messages`.text as 'text', `chatroom-messages`.type as 'type', `chatroom-messages`.created as 'created', `chatroom-users`.id  as 'userId', `chatroom-users`.avatar  as 'avatar', `chatroom-users`.nickname  as 'nickname', `chatroom-users`.isMuted  as 'isMuted', `chatroom-users`.id=:userId  as 'ownMessage', `chatroom-messages`.lovesCount as 'lovesCount', `chatroom-messages`.sentLoves as 'sentLoves', `chatroom-messages`.uuid  as 'uuid', `chatroom-users`.userAction as 'userAction',`chatroom-messages`.messageAction as 'messageAction' from `chatroom-messages`  inner join `chatroom-users`  on  `chatroom-messages`.userId = `chatroom-users`.id  ORDER BY `chatroom-messages`.created ASC ")
    fun getMessagesLive(userId: Int): LiveData<List<ChatroomMessageComposedModel>>

    @Query("SELECT * FROM `chatroom-information`")
    fun getChatroomInfoLive(): LiveData<ChatroomInformationModel>

    @Query("SELECT chatroomIsVisible FROM `chatroom-information`")
    suspend fun isMember(): Boolean?

    /**
     * REPLACE overwrites any row with the same primary key, so re-adding a message discards its
     * local edits.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMessages(vararg messages: ChatroomMessageModel)

    /**
     * Emits null while no message with this id is stored, and again whenever the table changes.
     */
    @Query("SELECT * FROM `chatroom-messages`where id = :id ")
    fun getMessageLive(id: Int): Flow<ChatroomMessageModel?>

    /**
     * IGNORE keeps an existing row untouched, so a known user's isMuted and userAction survive a
     * second add.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addChatroomUser(user: ChatroomUserModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChatroomInfo(vararg information: ChatroomInformationModel)

    /**
     * The muted users only.
     */
    @Query("SELECT * FROM `chatroom-users` where isMuted")
    suspend fun getUsers(): List<ChatroomUserModel>

    /**
     * Emits null while no user with this id is stored.
     */
    @Query("SELECT * FROM `chatroom-users`where id = :id ")
    fun getChatroomUserLive(id: Int): Flow<ChatroomUserModel?>

    /**
     * Has no WHERE clause, so every row in `chatroom-information` gets this status; the same holds
     * for the other `chatroom-information` updates below.
     */
    @Query("UPDATE `chatroom-information` SET userStatus = :userStatus")
    suspend fun updateUserStatus(userStatus: String)

    @Query("UPDATE `chatroom-information` SET topic = :topic")
    suspend fun updateTopic(topic: String)

    @Query("UPDATE `chatroom-information` SET chatroomIsVisible= :isVisible")
    suspend fun setChatroomVisibility(isVisible: Boolean)

    @Query("DELETE FROM `chatroom-users`")
    suspend fun deleteAllUsers()

    @Query("UPDATE `chatroom-information` SET masterModeratorId = :masterModeratorId, masterModeratorUsername= :masterModeratorUsername ")
    suspend fun updateMasterModerator(masterModeratorId: Int, masterModeratorUsername: String)

    @Query("UPDATE `chatroom-users` SET userAction=:userAction ")
    suspend fun clearActions(userAction: String)

    @Query("UPDATE `chatroom-users` SET isMuted = :isMuted, userAction = :userAction WHERE id = :userId")
    suspend fun updateUserMuted(userId: Int, isMuted: Boolean, userAction: String)

    @Query("UPDATE `chatroom-messages` SET text = :text, messageAction = :messageAction, lovesCount = :lovesCount WHERE id = :messageId")
    suspend fun updateMessage(messageId: Int, text: String, messageAction: String, lovesCount: Int)

    @Query("UPDATE `chatroom-information` SET lastViewedId= :lastViewedId")
    suspend fun updateLastViewedId(lastViewedId: Int)

    @Query("UPDATE `chatroom-users` SET avatar=:avatar, nickname =:nickname,userAction=:userAction WHERE id = :userId")
    suspend fun updateUserProfile(userId: Int, avatar: String, nickname: String, userAction: String)

    @Query("UPDATE `chatroom-users` SET avatar = :avatar, userAction =:userAction WHERE id = :userId")
    suspend fun updateUserAvatar(userId: Int, avatar: String, userAction: String)

    @Query("UPDATE `chatroom-information` SET chatroomStatus = :chatroomStatus")
    suspend fun setChatroomStatus(chatroomStatus: String)

    @Query("UPDATE `chatroom-messages` SET sentLoves = :sentLoves WHERE id = :messageId")
    suspend fun updateSentLoves(messageId: Int, sentLoves: Int)

    @Query("UPDATE `chatroom-users` SET isMuted = :isMuted, userAction=:userAction WHERE id = :userId")
    suspend fun setMutedUser(userId: Int, isMuted: Boolean, userAction: String)

    /**
     * Users not already stored are skipped rather than inserted.
     */
    @Update
    suspend fun updateUsers(users: List<ChatroomUserModel>)

    @Query("DELETE FROM `chatroom-messages`")
    suspend fun clearMessages()

    @Query("UPDATE `chatroom-messages` SET messageAction=:messageAction ")
    suspend fun clearMessageActions(messageAction: String)

    @Query("DELETE FROM `chatroom-information`")
    suspend fun deleteChatroomInfo()

    @Query("UPDATE `chatroom-information` SET serviceStatus = :serviceStatus")
    suspend fun updateServiceStatus(serviceStatus: String)

    @Query("DELETE FROM `chatroom-messages` WHERE id = :messageId")
    suspend fun deleteMessage(messageId: Int)
}
