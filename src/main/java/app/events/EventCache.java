/*
 * Lazily created singleton with two queries: the count stored in user_events_logs for an event
 * identifier and the current device UUID, and a trailing slice of the in-memory EventBatch list.
 */
package app.events;

import android.database.Cursor;

import app.capture.util.SdkUtils;
import app.media2.CoreUtils;
import app.sdk.core.internal.storage.cache.db.DatabaseManager;
import app.sdk.core.internal.storage.cache.db.SqlDatabase;
import t.r.i.uuid.DeviceInfo;
import t.r.i.uuid.EventBatch;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventCache {
    public static volatile EventCache instance = null;
    public List<EventBatch> events = new CopyOnWriteArrayList();

    /**
     * Both the method and the block lock the class, so concurrent first calls create only one
     * instance.
     */
    public static synchronized EventCache getInstance() {
        EventCache eventCache;
        synchronized(EventCache.class) {
            if (instance == null) {
                instance = new EventCache();
            }

            eventCache = instance;
        }

        return eventCache;
    }

    public EventCache() {
        new ConcurrentHashMap();
    }

    /**
     * Yields 0 when no row matches or the query throws; errors are logged and reported, not
     * rethrown.
     */
    public int getEventCount(String eventIdentifier) {
        int eventCount = 0;
        String uuid = DeviceInfo.getUuid();
        SqlDatabase db = DatabaseManager.getInstance().getDatabase();
        // Holds the database object's lock so other code synchronizing on it cannot interleave
        // with this query.
        synchronized(db) {
            Cursor cursor = null;

            try {
                cursor = db.query("user_events_logs", new String[]{"event_logging_count"}, "event_identifier = ? AND uuid = ? ", new String[]{eventIdentifier, uuid}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    eventCount = cursor.getInt(cursor.getColumnIndex("event_logging_count"));
                }
            } catch (Exception e) {
                CoreUtils.logErrorWithThrowable("IBG-Core", "retrieve occurrences count failed: ", e);
                SdkUtils.reportNonFatalError(e, "retrieve user events occurrences count failed: " + e.getMessage(), 0);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return eventCount;

        }
    }

    /**
     * Returns the last N entries, N = round(durationInSeconds * 1000): 0.5 gives N = 500, so 800
     * entries yield indexes 300 to 799.
     */
    public List<EventBatch> getRecentEvents(float durationInSeconds) throws IllegalStateException {
        int durationInMillis = Math.round(durationInSeconds * 1000.0F);
        if (events.size() <= durationInMillis) {
            // With N or fewer entries, the shared list itself is returned.
            return events;
        }
        int startIndex = events.size() - durationInMillis;
        int endInd = events.size();
        return events.subList(startIndex, endInd);
    }
}
