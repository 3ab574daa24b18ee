/*
 * Writes a raw SQLite file at the SDK database's path with a chosen user version, then opens it
 * through a fresh DatabaseManager. An older version keeps its user row and gains the session_count
 * column and an empty terminations_table. A version above DATABASE_VERSION is rebuilt, which also
 * removes a stale file from the SDK directory.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.capture.util.SdkUtils;
import app.db.statement.ContentValuesBuilder;

/** Opening the SDK's database brings an older file up to date and rebuilds a newer one. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerMigrationTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Deletes any previous database first, so each test starts from just the tables it creates.
     * The caller must close the returned handle before the manager opens the same file.
     */
    private SQLiteDatabase oldFile(int version) {
        context.deleteDatabase(DatabaseManager.DATABASE_NAME);
        File path = context.getDatabasePath(DatabaseManager.DATABASE_NAME);
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.setVersion(version);
        return old;
    }

    @Test
    public void olderDatabaseKeepsItsRowsAndGainsTheNewTables() {
        SQLiteDatabase old = oldFile(31);
        old.execSQL("CREATE TABLE user (uuid TEXT PRIMARY KEY)");
        old.execSQL("INSERT INTO user (uuid) VALUES ('u-1')");
        old.close();

        SqlDatabase database = new DatabaseManager().openDatabase();

        assertEquals(1, database.count("user"));
        // Selecting session_count would throw if the upgrade had not added that column, so
        // reaching the cursor checks for it.
        try (Cursor cursor = database.rawQuery("SELECT uuid, session_count FROM user", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("u-1", cursor.getString(0));
        }
        assertEquals(0, database.count("terminations_table"));
    }

    @Test
    public void newerDatabaseIsRebuiltWithItsFiles() throws Exception {
        SQLiteDatabase old = oldFile(DatabaseManager.DATABASE_VERSION + 1);
        // This table has only _id. The insert below can succeed only if the rebuild recreated the
        // table with its current columns.
        old.execSQL("CREATE TABLE terminations_table (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        old.close();
        File stale = new File(SdkUtils.getInstabugDirectory(context), "stale-state.json");
        try (FileWriter writer = new FileWriter(stale)) {
            writer.write("{}");
        }

        SqlDatabase database = new DatabaseManager().openDatabase();

        assertFalse(stale.exists());
        ContentValuesBuilder values = new ContentValuesBuilder();
        // The true flag stores the value as given, as EncryptedColumnsTest shows for uuid.
        values.putLong("termination_id", 7L, true);
        values.putInteger("attempts", 0, true);
        assertEquals(7L, database.insertWithOnConflict("terminations_table", null, values));
        // The same key again is skipped; a broken statement is logged, not thrown.
        assertEquals(-1L, database.insertWithOnConflict("terminations_table", null, values));
        database.execSQL("DELETE FROM no_such_table");
        assertEquals(1, database.count("terminations_table"));
    }
}
