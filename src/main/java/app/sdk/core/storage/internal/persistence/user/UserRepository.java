package app.sdk.core.storage.internal.persistence.user;

import android.content.ContentValues;
import android.database.Cursor;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.session.model.UserRecord;

/** Reads and updates the SDK's user table, one row per uuid. */
public final class UserRepository {
    private UserRepository() {
    }

    /** The stored row for this uuid, or null. */
    public static synchronized UserRecord getUser(String uuid) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = database.query("user", null, "uuid = ?", new String[]{uuid}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new UserRecord(uuid, cursor.getInt(cursor.getColumnIndexOrThrow("session_count")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("last_seen")));
        }
    }

    /** Overwrites the row of the record's uuid. */
    public static synchronized void saveUser(UserRecord record) {
        ContentValues values = new ContentValues();
        values.put("session_count", record.sessionCount);
        values.put("last_seen", record.lastSeen);
        DatabaseManager.getInstance().openDatabase().update("user", values, "uuid = ?", new String[]{record.uuid});
    }
}
