/*
 * Drives a start of the SDK against a local server that publishes one survey and one announcement,
 * then polls the SDK's database until both are stored. setUp first drains the two fetch executors,
 * zeroes the stored fetch times and drops the announcement manager singleton, so the start under
 * test runs its own fetch. tearDown stops the server and deletes the two rows, whose ids 41 and 42
 * must match the published JSON.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.models.Survey;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.announcements.AnnouncementManager;
import app.cache3.AnnouncementCache;
import app.db.DatabaseManager;
import app.survey.announcement.task.AnnouncementRepository;
import standin.sdkserver.SdkServerStandIn;
import survey.db.SurveyByIdCallable;
import survey.db.SurveyDeleteTask;
import survey.prefs.SurveyPrefsStore;
import threading.BackgroundExecutor;

/** The SDK's start fetches the surveys and announcements published on its server and stores them. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartFetchTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // The app's own start fetched already (to no server): wait for it and forget its fetch times.
        BackgroundExecutor.getSingleThreadExecutor("network-SURVEYS").submit(() -> { }).get();
        // Each executor is single-threaded, so once the no-op submitted here completes, every task
        // queued before it has finished.
        BackgroundExecutor.getSingleThreadExecutor("network-ANNOUNCEMENTS").submit(() -> { }).get();
        SurveyPrefsStore.getInstance().editor.putLong("survey_last_fetch_time", 0L).commit();
        AnnouncementCache.getInstance().setLastFetchTime(0L);
        // Clearing the static instance makes the next use build a fresh manager.
        AnnouncementManager.instance = null;
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The SDK's database lives as long as the test JVM: the next tests start without these.
        new SurveyDeleteTask(41).run();
        DatabaseManager.getInstance().openDatabase().delete("announcement_table", "announcement_id = ?", new String[]{"42"});
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s in all, then asserts. A timeout therefore
        // fails here rather than at the later reads.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Scans every stored announcement in turn and returns null when the id is absent, which is
     * what the polling condition checks for.
     */
    private static Announcement storedAnnouncement(long id) {
        for (Announcement announcement : AnnouncementRepository.getAnnouncements()) {
            if (announcement.id == id) return announcement;
        }
        return null;
    }

    @Test
    public void theStartFetchesPublishedSurveysAndAnnouncements() throws Exception {
        server.publishSurvey("{\"id\":41,\"title\":\"How was it?\",\"type\":1,\"target\":{\"trigger\":"
                + "{\"user_event\":\"\"},\"primitive_types\":[]}}");
        server.publishAnnouncement("{\"id\":42,\"title\":\"What's new\",\"type\":101,\"announcement\":[{\"id\":42,"
                + "\"features\":[{\"id\":1,\"title\":\"New\"}]}],\"target\":{\"primitive_types\":[]}}");

        new ContextTask(context).run();

        await(() -> new SurveyByIdCallable(41).run() != null && storedAnnouncement(42) != null);
        assertEquals("How was it?", ((Survey) new SurveyByIdCallable(41).run()).title);
        assertEquals("What's new", storedAnnouncement(42).b);
    }
}
