package app.session.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.settings.SettingsManager;
import app.db.DatabaseManager;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/**
 * The SDK's core session: it runs while the app has a started screen, is stored when the last one
 * stops, and the stored sessions reach the SDK server at the next session's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionSyncTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private SessionController controller;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        controller = SessionController.getInstance(context);
        // Sessions other tests of this JVM left in the SDK's database are not this test's.
        idle();
        DatabaseManager.getInstance().openDatabase().delete("session_table", null, null);
        // So are the sync times kept in the SDK's cache, which lives as long too.
        for (String key : new String[]{"last_sessions_sync_at", "last_sessions_request_started_at", "sessions_rate_limited_until"}) {
            SessionCacheProvider.INSTANCE.getCache().putLong(key, 0L);
        }
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        idle();
        server.stop();
        // The SDK's database lives as long as the test JVM.
        DatabaseManager.getInstance().openDatabase().delete("session_table", null, null);
    }

    private static void idle() throws Exception {
        BackgroundExecutor.getSingleThreadExecutor(SessionController.EXECUTOR).submit(() -> { }).get();
    }

    private static ActivityController<Activity> open() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    private static int stored(int syncStatus) {
        try (Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT COUNT(*) FROM session_table WHERE sync_status = ?", new String[]{String.valueOf(syncStatus)})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void aFinishedSessionIsStoredAndSentWhenTheNextOneStarts() throws Exception {
        ActivityController<Activity> first = open();
        assertEquals(SessionState.START, controller.getState());
        CoreSession session = controller.getCurrentSession();
        assertNotNull(session);
        int count = SettingsManager.getInstance().getSessionCount();

        first.pause().stop();
        idle();
        assertEquals(SessionState.FINISH, controller.getState());
        assertEquals(1, stored(SessionController.STORED));

        ActivityController<Activity> second = open();
        idle();
        assertEquals(count + 1, SettingsManager.getInstance().getSessionCount());
        assertEquals(1, server.sessions().size());
        JSONObject sent = server.sessions().get(0);
        assertEquals(session.getId(), sent.getString("id"));
        assertEquals(session.getUuid(), sent.getString("uuid"));
        assertTrue(sent.getLong("duration") >= 0);
        assertEquals(0, stored(SessionController.STORED) + stored(SessionController.READY_FOR_SYNC));

        // Within the sync interval (720 minutes by default) the next stored session waits.
        second.pause().stop();
        open();
        idle();
        assertEquals(1, server.sessions().size());
        assertEquals(1, stored(SessionController.STORED));
    }

    @Test
    public void aRateLimitedBatchWaitsUntilTheServerAllowsIt() throws Exception {
        server.rateLimitSessions(30);
        open().pause().stop();
        open().pause().stop();
        idle();
        assertEquals(0, server.sessions().size());
        assertEquals(1, stored(SessionController.READY_FOR_SYNC));

        // Still inside the 30 s the server asked for: no request goes, the sessions stay ready.
        open();
        idle();
        assertEquals(0, server.sessions().size());
        assertEquals(2, stored(SessionController.READY_FOR_SYNC));
    }
}
