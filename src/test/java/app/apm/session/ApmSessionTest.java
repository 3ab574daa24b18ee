/*
 * Drives core sessions through Robolectric activities and reads the APM session table directly to
 * check what the manager from ServiceLocator stored. Work runs on two single-thread executors, so
 * idle submits an empty task to each and waits for it, letting queued steps finish before any
 * check. setUp clears both session tables and registers a listener that records each started
 * session's id with the previous one's. tearDown removes it and clears the manager's preferences
 * so that a store limit set in one test doesn't carry over.
 */
package app.apm.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.library.model.session.CoreSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.db.DatabaseManager;
import app.sdk.apm.di.ServiceLocator;
import app.session.stitching.StitchableSession;
import app.session.sync.SessionController;
import threading.BackgroundExecutor;

/** An APM session runs alongside each core session: stored when it starts, ended when it finishes. */
@RunWith(RobolectricTestRunner.class)
public class ApmSessionTest {

    private Context context;
    private SessionManager2 manager;
    private final List<String[]> started = new ArrayList<>();
    /**
     * Each entry is a pair of ids; the second is null when no previous session was given.
     */
    private final SessionStartListener listener = (session, previous) ->
            started.add(new String[]{session.getId(), previous == null ? null : previous.getId()});

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        manager = ServiceLocator.getSessionManager(context);
        // Work queued during SDK start is drained before the tables are cleared, so it can't add
        // rows afterwards.
        idle();
        // The SDK's database lives as long as the test JVM.
        DatabaseManager.getInstance().openDatabase().delete("apm_session_table", null, null);
        DatabaseManager.getInstance().openDatabase().delete("session_table", null, null);
        ServiceLocator.getSessionListenerRegistry().listeners.add(listener);
    }

    @After
    public void tearDown() throws Exception {
        idle();
        ServiceLocator.getSessionListenerRegistry().listeners.remove(listener);
        manager.preferences.editor.clear().commit();
    }

    private static void idle() throws Exception {
        // Order matters: anything the controller's executor hands to the APM executor is queued
        // ahead of the empty task that is then waited on.
        BackgroundExecutor.getSingleThreadExecutor(SessionController.EXECUTOR).submit(() -> { }).get();
        BackgroundExecutor.getSingleThreadExecutor(ServiceLocator.EXECUTOR).submit(() -> { }).get();
    }

    /**
     * Rows are ordered by session_id, so index 0 is the oldest; each array holds the id, the
     * termination code and the duration.
     */
    private static List<long[]> rows() {
        List<long[]> rows = new ArrayList<>();
        try (Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT session_id, termination_code, duration FROM apm_session_table ORDER BY session_id", null)) {
            while (cursor.moveToNext()) rows.add(new long[]{cursor.getLong(0), cursor.getLong(1), cursor.getLong(2)});
        }
        return rows;
    }

    private static String coreIdOf(long apmSessionId) {
        try (Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT core_session_id FROM apm_session_table WHERE session_id = ?", new String[]{String.valueOf(apmSessionId)})) {
            // The row is expected to exist; there is no check for an empty cursor.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void eachCoreSessionHasAnApmSessionEndedWhenTheAppLeaves() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        CoreSession core = SessionController.getInstance(context).getCurrentSession();
        idle();
        assertEquals(1, rows().size());
        assertEquals(core.getId(), coreIdOf(rows().get(0)[0]));
        // The termination code is -1 while the session runs; after the activity stops it must be
        // 0, with a non-negative duration.
        assertEquals(-1, rows().get(0)[1]);

        first.pause().stop();
        idle();
        assertEquals(0, rows().get(0)[1]);
        assertTrue(rows().get(0)[2] >= 0);
        assertNull(manager.getCurrentSession());

        // The next session's listeners hear of it with the one before.
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        assertEquals(2, rows().size());
        assertEquals(2, started.size());
        // started.get(1) belongs to the second session: its id is row 1's, and its previous
        // session is row 0's.
        assertEquals(String.valueOf(rows().get(1)[0]), started.get(1)[0]);
        assertEquals(String.valueOf(rows().get(0)[0]), started.get(1)[1]);
    }

    @Test
    public void withTheStoreLimitOnTheOldestSessionsGoAndAreCounted() throws Exception {
        // The first APM session of an install starts from clean APM settings: the limit is set after it.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        idle();
        // Limit 1 with the flag on: the second and third sessions each go over it, so one row is
        // left and two are dropped.
        manager.preferences.editor.putBoolean("SESSION_STORE_LIMIT_ENABLED", true).putInt("SESSION_STORE_LIMIT", 1).commit();
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        Robolectric.buildActivity(Activity.class).setup();
        idle();

        assertEquals(1, rows().size());
        assertEquals(String.valueOf(rows().get(0)[0]), started.get(2)[0]);
        // The remaining row is the third session, and its start reported no previous session.
        assertNull(started.get(2)[1]);
        // 2 is the second and third starts, each dropping one older session.
        assertEquals(2, manager.configuration.sharedPreferences.getInt("DROPPED_SESSION_COUNT_STORE_LIMIT", 0));
    }
}
