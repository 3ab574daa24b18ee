/*
 * Builds log files in the SDK's logs directory with chosen names and modification times, runs the
 * start task, then polls until the expected files are gone. Each test picks the logs feature state
 * first, and tearDown puts it back to enabled and reloads the flags so later tests see logs on.
 */
package app.cache.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextTask;
import app.core.FeatureFlags;
import app.sdk.core.data.internal.DatabaseSession;

/**
 * The SDK's start queues the clean-up of its log files: those past a week go (by the time in their
 * name, else their last change), all of them while the SDK logs are off.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredFilesSourceTest {

    /**
     * One day in milliseconds, 86,400,000; file times below are set as whole days before now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private Application context;
    private File logs;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The files go into the directory DatabaseSession.getDirectory returns for "logs/", the
        // one the start task is expected to clear.
        logs = DatabaseSession.getDirectory("logs/", context);
        // Every test starts with logs enabled; the disabled test overrides this after setUp.
        setLogsFeature("ENABLED");
    }

    @After
    public void tearDown() {
        // Reloading after the write brings the in-memory flags back in step with the stored
        // enabled state.
        setLogsFeature("ENABLED");
        FeatureFlags.loadFeatures(context);
    }

    private void setLogsFeature(String state) {
        // commit writes synchronously, so the state is stored before the start task runs.
        context.getSharedPreferences("instabug_features", Context.MODE_PRIVATE).edit()
                .putString("INSTABUG_LOGS", state).commit();
    }

    private File logFile(String name, long lastModified) throws Exception {
        File file = new File(logs, name);
        // createNewFile returns false for an existing file, so a name reused in one test fails
        // here; a failed setLastModified would leave the file looking fresh.
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    /** The SDK starts again; its clean-up runs on the task manager's pool. */
    private void startSdk() {
        new ContextTask(context).run();
    }

    private static void waitUntilGone(File... files) throws InterruptedException {
        // Up to 200 polls at 50 ms, about ten seconds, ending early once none of the files exist;
        // the assertFalse after fails the test if any outlived the wait.
        for (int i = 0; i < 200 && anyExists(files); i++) {
            Thread.sleep(50);
        }
        assertFalse(anyExists(files));
    }

    private static boolean anyExists(File... files) {
        for (File file : files) {
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sdkStart_disposesLogFilesOlderThanAWeek() throws Exception {
        long now = System.currentTimeMillis();
        File old = logFile("sdk.log", now - 8 * DAY);
        File recent = logFile("today.log", now - DAY);
        // Written eight days ago by its name, though touched just now.
        File oldByName = logFile("logs-" + (now - 8 * DAY) + ".txt", now);
        // Name says two days, last change says nine: the name wins, so this file stays although
        // its change time alone would be past the week.
        File recentByName = logFile("logs-" + (now - 2 * DAY) + ".txt", now - 9 * DAY);

        startSdk();

        waitUntilGone(old, oldByName);
        // The kept files are checked only after the expired ones vanished, so the clean-up has
        // acted by then.
        assertTrue(recent.exists());
        assertTrue(recentByName.exists());
    }

    @Test
    public void sdkStart_withLogsDisabled_disposesEveryLogFile() throws Exception {
        setLogsFeature("DISABLED");
        // Stamped now, so only the disabled state can explain its deletion.
        File recent = logFile("today.log", System.currentTimeMillis());

        startSdk();

        waitUntilGone(recent);
    }
}
