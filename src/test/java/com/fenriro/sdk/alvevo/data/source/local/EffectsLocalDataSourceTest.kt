/*
 * Exercises EffectsLocalDataSource over EffectsDatabase. Every test except the migration one gets
 * a fresh in-memory Room database from setUp, closed in tearDown. The tests cover reading saved
 * effects back by name and as a list, the not-found error, clearing rows without an eTag,
 * replacing on a repeated id, deletion, and upgrading a hand-built version 1 file through
 * MIGRATION_1_2.
 */
package com.fenriro.sdk.alvevo.data.source.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.alvevo.data.db.ArEffectMigrations
import app.alvevo.data.source.result.Result2
import com.fenriro.sdk.alvevo.data.source.EffectNotFoundException
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AR effects kept on the device: the local data source over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class EffectsLocalDataSourceTest {

    private lateinit var db: EffectsDatabase
    private lateinit var source: EffectsLocalDataSource

    @Before
    fun setUp() {
        // The database lives in memory, so nothing outlives a test. Main-thread queries are
        // allowed so Room does not reject DAO calls made on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EffectsDatabase::class.java)
            .allowMainThreadQueries().build()
        source = EffectsLocalDataSource(db.effectsDao, Dispatchers.IO)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun savedEffectIsReadBackByName() = runBlocking {
        val effect = ArEffect(id = 7, name = "Neon", uri = "file:///neon", eTag = "v1", arType = "mask")
        source.saveEffect(effect)

        assertEquals(Result2.Success(effect), source.getEffectsByName("Neon"))
        assertEquals(Result2.Success(listOf(effect)), source.getEffectsList())
    }

    @Test
    fun unknownNameIsNotFound() = runBlocking {
        val result = source.getEffectsByName("Missing")
        assertTrue((result as Result2.Error).exception is EffectNotFoundException)
    }

    @Test
    fun clearingKeepsOnlyEffectsWithETag() = runBlocking {
        val kept = ArEffect(id = 1, name = "Kept", uri = "u1", eTag = "e", arType = "lut")
        // Initial is built without an eTag and Kept with one; the clear is expected to remove only
        // the former.
        source.saveEffects(listOf(kept, ArEffect(id = 2, name = "Initial", uri = "u2", arType = "lut")))

        source.deleteInitialEffects()

        assertEquals(Result2.Success(listOf(kept)), source.getEffectsList())
    }

    @Test
    fun savingSameIdReplacesAndDeleteRemoves() = runBlocking {
        // Both saves use id 3, so the second is expected to replace the first rather than add a
        // row.
        source.saveEffect(ArEffect(id = 3, name = "Old", uri = "u", arType = "mask"))
        val renamed = ArEffect(id = 3, name = "New", uri = "u", arType = "mask")
        source.saveEffect(renamed)
        assertEquals(Result2.Success(listOf(renamed)), source.getEffectsList())

        source.deleteEffect(renamed)
        assertEquals(Result2.Success(emptyList<ArEffect>()), source.getEffectsList())
    }

    @Test
    fun versionOneDatabaseKeepsItsEffectsAfterMigration() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Writes a version 1 database file named Effects by hand with plain SQLite: a typeId
        // column, one row, and user_version set to 1, so Room must run MIGRATION_1_2 to open it.
        // The parent folder is created first because the databases folder may not exist yet.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Effects").apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE ArEffect (id INTEGER NOT NULL, name TEXT NOT NULL, uri TEXT NOT NULL, preview TEXT, eTag TEXT, typeId INTEGER NOT NULL, PRIMARY KEY(id))")
            it.execSQL("INSERT INTO ArEffect VALUES (5, 'Old', 'u', NULL, 'e', 1001)")
            it.version = 1
        }
        // This database is file-backed rather than in memory, so it opens the file just written.
        // tearDown closes only db, so this one is closed at the end of the test.
        val upgraded = Room.databaseBuilder(context, EffectsDatabase::class.java, "Effects")
            .addMigrations(ArEffectMigrations.MIGRATION_1_2).build()

        val effects = EffectsLocalDataSource(upgraded.effectsDao, Dispatchers.IO).getEffectsList()

        // After migration the row keeps its id, name, uri and eTag, with preview and arType left
        // at the constructor's defaults.
        assertEquals(Result2.Success(listOf(ArEffect(id = 5, name = "Old", uri = "u", eTag = "e"))), effects)
        upgraded.close()
    }
}
