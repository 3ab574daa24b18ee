/*
 * Room access to subscribers_table: read every row, delete one by id or all rows, and insert with
 * REPLACE so an existing primary key is overwritten.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.model.SubscribersModel

@Dao
interface ConversationDao {

    @Query("SELECT * FROM subscribers_table")
    suspend fun getAll(): List<SubscribersModel>

    @Query("DELETE FROM subscribers_table WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM subscribers_table")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscriber: SubscribersModel)


}
