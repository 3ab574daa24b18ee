/*
 * Checks that LogoutTask, run directly on the test thread, resets the stored session count,
 * empties the identified email and name, marks the user as logged out, and stores the username it
 * was given, all in the SDK's shared preferences.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.core.settings.PreferencesManager;

/** Logging the user out of the SDK clears who they were and restarts the session count. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTaskTest {

    @Test
    public void theIdentityIsClearedAndTheUserMarkedLoggedOut() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        SharedPreferences preferences = PreferencesManager.getInstance().preferences;
        // commit writes synchronously, so the task sees these values. A count of 7 makes the reset
        // to 0 visible.
        preferences.edit().putInt("ib_sessions_count", 7).putString("identified_email", "ann@example.com")
                .putString("identified_name", "Ann").commit();

        new LogoutTask("guest").run();

        assertEquals(0, preferences.getInt("ib_sessions_count", -1));
        assertTrue(preferences.getBoolean("ib_is_user_logged_out", false));
        // The identity keys must hold empty strings, not be removed; a removed key would return
        // the null default.
        assertEquals("", preferences.getString("identified_email", null));
        assertEquals("", preferences.getString("identified_name", null));
        assertEquals("guest", preferences.getString("ib_username", null));
    }
}
