/*
 * Runs migration steps on an in-memory SQLite database and compares the resulting set of tables
 * with the keys of DatabaseMigration.TABLES, collected by tablesOf. The first test starts from an
 * older session_table that holds one row, then runs MigrationStepV29. The second runs
 * ExperimentsMigration on an empty database, then runs DatabaseMigration over a table that holds a
 * row.
 */
package app.sdk.core.storage.db.sqlite.migration.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's database schema: the destructive migration and the row-keeping upgrade steps. */
@RunWith(RobolectricTestRunner.class)
public class MigrationChainTest {
    /**
     * create(null) gives an in-memory database, so each test instance starts empty; close() after
     * each test frees it.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @After
    public void close() {
        db.close();
    }

    @Test
    public void anUpgradeStepAddsMissingColumnsAndTablesAndKeepsTheRows() {
        db.execSQL("CREATE TABLE session_table (session_id TEXT PRIMARY KEY, uuid TEXT)");
        db.execSQL("INSERT INTO session_table (session_id, uuid) VALUES (?, ?)", new Object[]{"s1", "u1"});

        new MigrationStepV29().migrate(db);

        try (Cursor cursor = db.rawQuery("SELECT uuid, sync_status FROM session_table WHERE session_id = ?", new String[]{"s1"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("u1", cursor.getString(0));
            // The existing row keeps its uuid, and the added sync_status column is null for it.
            assertTrue(cursor.isNull(1));
        }
        // V29 must also create every other table listed in TABLES.
        assertEquals(DatabaseMigration.TABLES.keySet(), tablesOf(db));
    }

    @Test
    public void aNamedStepTouchesOnlyItsTableAndTheDestructiveOneEmptiesAll() {
        new ExperimentsMigration().migrate(db);
        // ExperimentsMigration on its own creates only its one table.
        assertEquals(java.util.Collections.singleton("experiments_table"), tablesOf(db));

        db.execSQL("INSERT INTO experiments_table (_id) VALUES (?)", new Object[]{1});
        // DatabaseMigration throws away existing data: the row inserted above is gone, and the
        // tables again equal TABLES.
        new DatabaseMigration().migrate(db);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM experiments_table", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
        assertEquals(DatabaseMigration.TABLES.keySet(), tablesOf(db));
    }

    private static java.util.Set<String> tablesOf(SQLiteDatabase db) {
        java.util.Set<String> names = new java.util.HashSet<>();
        // sqlite_master lists the tables; names containing sqlite are excluded here, and
        // android_metadata, which Android adds itself, is removed below.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?", new String[]{"table", "%sqlite%"})) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        names.remove("android_metadata");
        return names;
    }
}
