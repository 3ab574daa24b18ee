/*
 * Room database with one entity type, ArEffect, reached through its DAO; it is at schema version 2
 * and exports no schema file.
 */
package com.fenriro.sdk.alvevo.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.alvevo.data.db.ArEffectDao
import com.fenriro.sdk.alvevo.data.source.model.ArEffect

@Database(
    entities = [ArEffect::class],
    version = 2,
    exportSchema = false,
)
internal abstract class EffectsDatabase : RoomDatabase() {

    abstract val effectsDao: ArEffectDao
}
