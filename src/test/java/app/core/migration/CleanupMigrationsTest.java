/*
 * Picks the two cleanup migrations out of MigrationRegistry by class and runs them against files
 * created in the app's cache and SDK directories, then checks that everything is gone. A second
 * test sets the stored version to 4 and asks each migration whether it still applies. setUp
 * initialises ContextProvider2 before any migration runs.
 */
package app.core.migration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.core.settings.PreferencesManager;

/** The SDK's cleanup migrations remove the old caches and user steps of data stored before them. */
@RunWith(RobolectricTestRunner.class)
public class CleanupMigrationsTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
    }

    /**
     * Returns the first registered migration of the given class, and fails with an AssertionError
     * naming the class when none is registered.
     */
    private static Migration migration(Class<?> type) {
        for (Migration migration : MigrationRegistry.MIGRATIONS) {
            if (type.isInstance(migration)) return migration;
        }
        throw new AssertionError(type);
    }

    @Test
    public void oldCacheFilesAndUserStepsAreDeleted() throws Exception {
        File issues = new File(context.getCacheDir(), "issues.cache");
        File conversations = new File(context.getCacheDir(), "conversations.cache");
        File steps = new File(SdkUtils.getInstabugDirectory(context) + "/usersteps");
        // createNewFile and mkdirs return false when the target already exists, so this also
        // asserts that the test starts without leftovers.
        assertTrue(issues.createNewFile() && conversations.createNewFile() && steps.mkdirs());

        for (Class<?> type : new Class<?>[] {ChatMessageAdapter.class, ChatRequestAdapter.class}) {
            Migration migration = migration(type);
            migration.attachContext(context);
            // Running a migration emits the migration itself as the observable's first item, and
            // blockingFirst waits for it.
            assertSame(migration, migration.toObservable().blockingFirst());
        }

        assertFalse(issues.exists() || conversations.exists() || steps.exists());
    }

    @Test
    public void aMigrationIsNeededOnlyForDataStoredBeforeItsVersion() {
        Migration cacheFiles = migration(ChatMessageAdapter.class);
        Migration userSteps = migration(ChatRequestAdapter.class);
        PreferencesManager.getInstance().editor.putInt("ib_stored_version", 4).commit();

        assertFalse(cacheFiles.isNeeded());
        assertTrue(userSteps.isNeeded());
    }
}
