/*
 * Sets the server's user_terminations config for the app token to disabled with an 8000 threshold,
 * saves one termination and runs ContextTask. The test then polls twice, each time for up to about
 * 10 s: first until the terminations settings report sync off, then until the stored terminations
 * are gone. The main looper runs between polls during the second wait. tearDown passes the
 * settings an enabled config with a 5000 threshold, so later tests do not inherit the disabled
 * one.
 */
package app.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextTask;
import app.core.settings.PreferencesManager;
import app.terminations.model.Termination;
import app.terminations.provider.TerminationProvider;
import app.terminations.storage.TerminationStorage;
import standin.sdkserver.SdkServerStandIn;

/** The SDK's start fetches the app's features; the terminations module hears of them and follows their settings. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartFeaturesTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Context context;
    private TerminationStorage storage;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        PreferencesManager.getInstance().editor.putString("ib_app_token", "app-token").commit();
        storage = TerminationProvider.INSTANCE.getStorage();
        // Expired entries are removed first, so leftovers from earlier runs do not count.
        storage.removeExpired(context);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The return value is not used; the call only hands the settings an enabled config again.
        TerminationProvider.INSTANCE.getSettings().isFeatureEnabled("{\"user_terminations\":{\"enabled\":true,\"threshold\":5000}}");
    }

    @Test
    public void fetchedFeaturesTurnTerminationsOffAndDropTheStoredOnes() throws Exception {
        server.setFeatureConfig("app-token", "user_terminations", "{\"enabled\":false,\"threshold\":8000}");
        // The termination is stamped with the current time, so it is not an expired entry.
        storage.save(context, new Termination(System.currentTimeMillis()));

        new ContextTask(context).run();

        for (int i = 0; i < 200 && TerminationProvider.INSTANCE.getSettings().isSyncEnabled(); i++) Thread.sleep(50);
        // The config's threshold of 8000 comes back as the relaunch window in milliseconds.
        assertFalse(TerminationProvider.INSTANCE.getSettings().isSyncEnabled());
        assertEquals(8000L, TerminationProvider.INSTANCE.getSettings().getRelaunchWindowMillis());
        // The clean-up runs on the terminations' executor after the "features" event, which follows the fetched settings.
        for (int i = 0; i < 200 && !storage.listAll(context).isEmpty(); i++) {
            Thread.sleep(50);
            // Main-looper tasks run between polls, so any work posted there during the clean-up
            // can go ahead.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(storage.listAll(context).isEmpty());
    }
}
