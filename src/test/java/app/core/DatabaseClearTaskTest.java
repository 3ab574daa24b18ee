/*
 * Puts one row into each of four tables, runs DatabaseClearTask and checks each table's count is
 * zero. ContextProvider2 is given the application context before the database is opened.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

/** Clearing the SDK's data empties its logs, reports and crash tables. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseClearTaskTest {

    @Test
    public void everyClearedTableIsEmptied() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        String[] tables = {"network_logs", "instabug_logs", "bugs_table", "terminations_table"};
        for (String table : tables) {
            // With empty values, "_id" is named as the column to insert as null, so a row can
            // still be written.
            database.insert(table, "_id", new ContentValues());
        }

        new DatabaseClearTask().run();

        for (String table : tables) {
            // The table name is the failure message, so a failure names the table that kept rows.
            assertEquals(table, 0L, database.count(table));
        }
    }
}
