/*
 * Room access to subscriptions_table: read every row, delete one by id or all rows, and insert
 * with REPLACE so a row sharing a primary key is overwritten.
 */
package app.chat.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.model.SubscriptionModel

@Dao
interface MessageDao {

    @Query("SELECT * FROM subscriptions_table")
    suspend fun getAll(): List<SubscriptionModel>

    @Query("DELETE FROM subscriptions_table WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM subscriptions_table")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscription: SubscriptionModel)


}
