/*
 * Maps a UserAttribute to the key, value, uuid and type columns, uses that mapping to overwrite a
 * stored row, and reads back key and value for the rows whose uuid equals DeviceInfo.getUuid().
 * Both database methods lock on the class and use the shared database from DatabaseManager, which
 * opens it on first call and throws IllegalStateException when there is no context.
 */
package app.database.storage.meta;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.sdk.core.model.UserAttribute;
import com.instabug.library.user.DeviceInfo;

/**
 * Reads and writes the user attributes that go into report metadata (user_attributes_table).
 */
public final class ReportMetadataProvider {

    private ReportMetadataProvider() {
    }

    public static ContentValues toContentValues(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("uuid", attribute.uuid);
        values.put("type", attribute.type);
        return values;
    }

    public static synchronized void updateAttribute(UserAttribute attribute) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        // Matches on key and uuid together; when no row matches, nothing is written and the
        // returned row count is dropped, so an attribute not yet stored stays absent.
        database.update("user_attributes_table", toContentValues(attribute), "key = ? AND uuid = ?",
                new String[]{attribute.key, attribute.uuid});
    }

    /** The current user's attributes, key to value; empty when none are stored. */
    public static synchronized HashMap<String, String> getMetadata() {
        HashMap<String, String> attributes = new HashMap<>();
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = database.query("user_attributes_table", new String[]{"key", "value"}, "uuid = ?",
                new String[]{DeviceInfo.getUuid()}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Index 0 is key and 1 is value, in projection order; a repeated key keeps the
                    // last value read.
                    attributes.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return attributes;
    }
}
