/*
 * Returns a copy of a string-to-string attribute map with entries dropped when their stored type
 * is 1. Each key is looked up in user_attributes_table together with the device uuid. Keys with no
 * stored row, or whose lookup fails, are kept.
 */
package user.attributes;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import com.instabug.library.user.DeviceInfo;

public class UserAttributeFilter {
    /**
     * A null map yields an empty map. A non-HashMap argument, or non-string keys or values, throw
     * ClassCastException. The input map is never modified.
     */
    public Object filterAttributes(Object attributes) {
        HashMap modifiedAttributes = (HashMap) attributes;
        HashMap temp = new HashMap<>();
        if (modifiedAttributes != null) {
            for (Map.Entry entry : (Set<Map.Entry>) modifiedAttributes.entrySet()) {
                String key = (String) entry.getKey();
                // The uuid is read and the database opened again for every entry, so each key
                // costs one query.
                String uuid = DeviceInfo.getUuid();
                SqlDatabase sqlDatabase = DatabaseManager.getInstance().openDatabase();
                String sqlQuery = "key = ? AND uuid =? ";
                String[] columns = {"type"};
                // Only a stored key equal to this key matches, so the type comes from this
                // attribute's own row; only the first row is read.
                String[] selectionArgs = {key, uuid};
                Cursor cursor = null;
                // -1 stays when no row matches or the query throws, which keeps the entry.
                int type = -1;
                try {
                    cursor = sqlDatabase.query("user_attributes_table", columns, sqlQuery, selectionArgs, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        type = cursor.getInt(cursor.getColumnIndex("type"));
                    }
                } catch (Exception e) {
                    // Query failures are reported and swallowed, so one bad lookup does not stop
                    // the loop.
                    SdkUtils.reportNonFatal(e, "Failed to get UserAttribute type due to: " + e.getMessage(), "IBG-Core");
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // enters and leaves the database monitor
                    synchronized (sqlDatabase) {
                    }
                }
                // attributes of type 1 are left out of the result
                if (type != 1) {
                    // Example: for {a:x, b:y}, where a is stored with type 1 and b has no row, the
                    // result is {b:y}.
                    temp.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return temp;
    }
}
