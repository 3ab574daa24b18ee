/*
 * Runs AnnouncementManager against a local SDK server and reads the results back through
 * AnnouncementRepository. Fetching and storing run off the test thread, so checks poll through
 * await. The second test needs no server: it stores, shows and refetches one announcement
 * directly, checking that later changes to the stored row survive.
 */
package app.announcements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache3.AnnouncementCache;
import app.cache3.AnnouncementPreferences;
import app.core.ContextProvider2;
import app.media2.CoreUtils;
import app.survey.announcement.task.AnnouncementInsertTask;
import app.survey.announcement.task.AnnouncementRepository;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/** Announcements published on the SDK's server are fetched and stored; only those whose targeting matches are shown. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFetchTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // The SDK's start fetched too, on the announcements' queue: wait for it and forget its fetch time.
        BackgroundExecutor.getSingleThreadExecutor("network-ANNOUNCEMENTS").submit(() -> { }).get();
        // A zero last fetch time makes the test's first fetch count as a fresh one rather than a
        // quick repeat.
        AnnouncementCache.getInstance().setLastFetchTime(0L);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds an announcement of type 101 whose only target is country equal to the given code. The
     * id also serves as the inner item's id and appears in the title, so id 2 gives "News 2".
     */
    private static String announcement(long id, String country) {
        return "{\"id\":" + id + ",\"title\":\"News " + id + "\",\"type\":101,\"announcement\":[{\"id\":" + id
                + ",\"features\":[{\"id\":1,\"title\":\"New\"}]}],\"target\":{\"primitive_types\":"
                + "[{\"key\":\"country\",\"operator\":\"equal\",\"value\":\"" + country + "\"}]}}";
    }

    /**
     * Scans the stored announcements on each call and returns the one with that id, or null, so
     * every read sees the latest stored state.
     */
    private static Announcement stored(long id) {
        for (Announcement announcement : AnnouncementRepository.getAnnouncements()) {
            if (announcement.id == id) return announcement;
        }
        return null;
    }

    /**
     * Polls up to 400 times at 50 ms, about 20 s, then asserts once more so that a timeout fails
     * the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void fetchedAnnouncementsAreStoredAndShownWhereTheyTarget() throws Exception {
        // The resolved country stored here is NL, so of the two announcements below only 2 targets
        // it; 1 targets DE.
        AnnouncementPreferences.getInstance().editor
                .putString("survey_resolve_country_code", "{\"country\":\"Netherlands\",\"countryCode\":\"NL\"}").commit();
        server.publishAnnouncement(announcement(1, "DE"));
        server.publishAnnouncement(announcement(2, "NL"));
        AnnouncementManager manager = new AnnouncementManager(context);

        manager.fetchAnnouncements("en");
        // Storing happens asynchronously after the fetch, so this waits for both rows and for j()
        // on each.
        await(() -> stored(1) != null && stored(2) != null && stored(1).j() && stored(2).j());
        assertEquals("News 1", stored(1).b);

        // A fetch within 10 s shows the first stored announcement whose targeting matches.
        manager.fetchAnnouncements("en");
        await(() -> stored(2).h.k);
        // Announcement 1 was stored first, but its DE target doesn't match, so it stays unmarked.
        assertFalse(stored(1).h.k);
    }

    @Test
    public void showingAndRefetchingKeepWhatWasStoredMeanwhile() throws Exception {
        Announcement announcement = new Announcement();
        announcement.fromJson(announcement(3, "NL"));
        // Run inline, the insert task stores the announcement before the next line reads it.
        new AnnouncementInsertTask(announcement, false, false).run();
        Announcement read = stored(3);
        // Its assets finish downloading after it was read for showing.
        CoreUtils.updateAnnouncementAssetsStatus(3, 1);
        AnnouncementManager manager = new AnnouncementManager(context);
        // The show runs on the copy read before the asset update; both checks below must still
        // hold on the stored row, so the stale copy may not overwrite it.
        new AnnouncementShowEvent(manager, read).run();
        assertTrue(stored(3).h.k);
        assertTrue(stored(3).j());

        // Fetched again, the same announcement keeps its row and the user's state.
        Announcement fetchedAgain = new Announcement();
        fetchedAgain.fromJson(announcement(3, "NL"));
        // Calling handleFetchSuccess directly with the same id replays a fetch result without any
        // network.
        AnnouncementManager.handleFetchSuccess(manager, Collections.singletonList(fetchedAgain));
        assertTrue(stored(3).h.k);
    }
}
