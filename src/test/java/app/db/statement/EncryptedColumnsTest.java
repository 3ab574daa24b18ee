/*
 * Writes one row into an in-memory SQLite table through ContentValuesBuilder. A false flag stores
 * the value encrypted, and a true flag stores it as given. The row is then found with an encrypted
 * QueryArg and read through DecodingCursor. The match works because encrypting the same plain
 * value again yields the stored value.
 */
package app.db.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import app.core.ContextProvider2;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SDK rows written encrypted are found by an encrypted where-argument and read back decrypted. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedColumnsTest {

    @Test
    public void anEncryptedValueIsMatchedByItsQueryArgAndReadBackPlain() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE user_attributes_table (key TEXT, uuid TEXT, type INTEGER)");

        ContentValuesBuilder builder = new ContentValuesBuilder();
        builder.putString("key", "plan", false);
        builder.putString("uuid", "u-1", true);
        builder.putInteger("type", 7, false);
        ContentValues values = builder.toContentValues();
        // key was put with false and no longer equals its plain text; uuid was put with true and
        // still does.
        assertNotEquals("plan", values.getAsString("key"));
        assertEquals("u-1", values.getAsString("uuid"));
        db.insert("user_attributes_table", null, values);

        String[] args = QueryArg.toStringArray(Collections.singletonList(new QueryArg("plan", false)));
        // DecodingCursor wraps the raw cursor, so getString returns plain text for the encrypted
        // key column and returns the plain uuid unchanged.
        try (Cursor cursor = new DecodingCursor(db.query("user_attributes_table", null, "key = ?", args, null, null, null))) {
            cursor.moveToFirst();
            assertEquals("plan", cursor.getString(cursor.getColumnIndex("key")));
            assertEquals("u-1", cursor.getString(cursor.getColumnIndex("uuid")));
            assertEquals(7, cursor.getInt(cursor.getColumnIndex("type")));
        }
        db.close();
    }
}
