/*
 * Room data-access interface for the ArEffect table, offering the stored effects as observable
 * LiveData or one-shot suspend reads, plus bulk or single inserts that overwrite conflicting rows,
 * and clear or delete operations.
 */
package app.alvevo.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.fenriro.sdk.alvevo.data.source.model.ArEffect

@Dao
interface ArEffectDao {
    /**
     * Room re-emits the list whenever the ArEffect table changes, so observers see later inserts
     * and deletes.
     */
    @Query("SELECT * FROM ArEffect")
    fun observeAllEffects(): LiveData<List<ArEffect>>

    @Query("SELECT * FROM ArEffect")
    suspend fun getAllEffects(): List<ArEffect>

    /**
     * Matches on the name column and returns null when no row has that name.
     */
    @Query("SELECT * FROM ArEffect WHERE name = :name")
    suspend fun getEffectById(name: String): ArEffect?

    @Query("DELETE FROM ArEffect")
    suspend fun clearEffects()

    @Insert(onConflict = REPLACE)
    suspend fun insertEffect(effect: ArEffect)

    /**
     * A row that conflicts with one already stored replaces it instead of failing the insert.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertEffects(effects: List<ArEffect>)

    /**
     * Room finds the row to delete by the entity's primary key.
     */
    @Delete
    suspend fun deleteEffect(effect: ArEffect)
}
