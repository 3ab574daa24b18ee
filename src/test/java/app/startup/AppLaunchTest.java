/*
 * Checks that each app launch is recorded in the launch table under the session active at that
 * time: the first launch as cold, a later return as hot. Setup clears the table because the
 * database outlives each test. The idle helper blocks until work already queued on two
 * single-thread executors has run, so rows exist before they are read. Activities are driven
 * through Robolectric lifecycles, and rows are read straight from SQLite in insertion order.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.apm.session.SessionManager2;
import app.db.DatabaseManager;
import app.sdk.apm.di.ServiceLocator;
import app.session.sync.SessionController;
import threading.BackgroundExecutor;

/** APM keeps each launch of the app with its session: the first as cold, a return from the background as hot. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    private Context context;
    private SessionManager2 manager;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // idle waits for anything already queued on the two executors, so that work cannot write a
        // row after the delete below.
        manager = ServiceLocator.getSessionManager(context);
        idle();
        // The SDK's database lives as long as the test JVM.
        DatabaseManager.getInstance().openDatabase().delete("apm_app_launch_table", null, null);
    }

    private static void idle() throws Exception {
        // Submitting an empty task and blocking on it works as a barrier. A single-thread executor
        // runs tasks in order, so once this task finishes, everything queued before it has run.
        BackgroundExecutor.getSingleThreadExecutor(SessionController.EXECUTOR).submit(() -> { }).get();
        BackgroundExecutor.getSingleThreadExecutor(ServiceLocator.EXECUTOR).submit(() -> { }).get();
    }

    private static List<String[]> launches() {
        List<String[]> rows = new ArrayList<>();
        // Ordering by _id makes index 0 the first launch recorded. Every column is read as a
        // string, so duration is parsed later.
        try (Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT session_id, type, screen_name, duration, attributes FROM apm_app_launch_table ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
            }
        }
        return rows;
    }

    @Test
    public void theFirstLaunchIsColdAndAReturnFromTheBackgroundHotEachWithItsSession() throws Exception {
        // One activity is created, then paused and stopped, which takes the app to the background
        // after its first launch; exactly one cold row is expected.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        idle();
        assertEquals(1, launches().size());
        String[] cold = launches().get(0);
        assertEquals("cold", cold[1]);
        assertEquals(Activity.class.getName(), cold[2]);
        // The duration must be a non-negative number, and the attributes are stored as JSON text
        // that holds the ac_on_c_mus key.
        assertTrue(Long.parseLong(cold[3]) >= 0);
        assertTrue(new JSONObject(cold[4]).has("ac_on_c_mus"));

        // A new activity after the background is a return, so a second row must appear, typed hot.
        Robolectric.buildActivity(Activity.class).setup();
        idle();
        assertEquals(2, launches().size());
        String[] hot = launches().get(1);
        assertEquals("hot", hot[1]);
        // The hot row belongs to the manager's current session, which must differ from the cold
        // launch's session.
        assertEquals(manager.getCurrentSession().getId(), hot[0]);
        assertTrue(!hot[0].equals(cold[0]));
    }
}
