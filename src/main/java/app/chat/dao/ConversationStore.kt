/*
 * Room access to stored ConversationItem rows: getAll and searchConversations return LiveData that
 * Room re-queries when the observed table changes, while the suspend methods delete rows or update
 * single columns by id.
 */
package app.chat.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.model.ConversationItem

@Dao
interface ConversationStore {


  /**
   * Not a suspend function, so callers must run it off the main thread, which Room rejects by
   * default; REPLACE overwrites rows with a matching primary key.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertConversations(vararg conversations: ConversationItem)


  @Query("select * from conversations")
  fun getAll(): LiveData<List<ConversationItem>>

  @Query("DELETE FROM conversations")
  suspend fun clearConversations()

  /**
   * The query is a LIKE pattern on the username; the list is empty when nothing matches.
   */
  @Query("SELECT * FROM `chat-database` WHERE username LIKE :query ORDER BY updatedInMilliseconds DESC")
  fun searchConversations(query: String): LiveData<List<ConversationItem>>

  @Query("DELETE FROM conversations where id = :id")
  suspend fun removeConversation(id: String)

  @Query("UPDATE conversations SET unreadCount = 0 WHERE id = :id")
  suspend fun markAsRead(id: String)

  @Query("UPDATE conversations SET isMuted = :isMuted WHERE id = :id")
  suspend fun setConversationMuted(id: String, isMuted: Boolean);
}
