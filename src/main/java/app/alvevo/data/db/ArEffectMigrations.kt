/*
 * Schema migration from database version 1 to 2, which adds the arType column to the ArEffect
 * table.
 */
package app.alvevo.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migrations.
 */
internal object ArEffectMigrations {
    /**
     * Must be registered with the database builder, or opening a version 1 database fails.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // NOT NULL needs a default so existing rows can be filled.
        override fun migrate(database: SupportSQLiteDatabase) {
            // adds the arType column
            database.execSQL("ALTER TABLE ArEffect ADD COLUMN arType TEXT NOT NULL DEFAULT ''")
        }
    }
}
