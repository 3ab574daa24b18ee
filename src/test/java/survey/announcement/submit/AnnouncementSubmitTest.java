/*
 * Stores two answered announcements, of which only one is marked ready to send. It runs the
 * announcement sync task against a test server and waits until nothing is ready to send. The
 * server must have received exactly one response, for the ready announcement, carrying its
 * answered flag and dismissed time.
 */
package survey.announcement.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.announcements.AnnouncementSyncTask;
import app.core.ContextProvider2;
import app.db.DatabaseManager;
import app.media2.CoreUtils;
import app.survey.announcement.task.AnnouncementInsertTask;
import standin.sdkserver.SdkServerStandIn;

/** The user's responses to announcements are sent to the SDK's server once, then kept as synced. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementSubmitTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own server instance.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();

    @Before
    public void setUp() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Inserts the announcement through the app's insert task, then edits the row by
     * announcement_id to set the answer state, which the JSON does not carry. When readyToSend is
     * false, surveyState stays as inserted.
     */
    private static void store(long id, boolean readyToSend) throws Exception {
        Announcement announcement = new Announcement();
        announcement.fromJson("{\"id\":" + id + ",\"type\":100,\"title\":\"News " + id + "\",\"announcement\":[]}");
        new AnnouncementInsertTask(announcement, false, false).run();
        ContentValues values = new ContentValues();
        values.put("answered", 1);
        values.put("dismissed_at", 1700L);
        if (readyToSend) values.put("surveyState", "READY_TO_SEND");
        DatabaseManager.getInstance().openDatabase().update("announcement_table", values, "announcement_id=? ",
                new String[]{String.valueOf(id)});
    }

    @Test
    public void readyResponsesAreSentAndMarkedSynced() throws Exception {
        store(41, true);
        store(42, false);

        AnnouncementSyncTask.INSTANCE.run();

        // The sync sends in the background, so the test polls up to 200 times, 50 ms apart, about
        // 10 s in all, until no announcement is ready to send.
        for (int i = 0; i < 200 && !CoreUtils.getAnnouncementsReadyToSend().isEmpty(); i++) Thread.sleep(50);
        assertTrue(CoreUtils.getAnnouncementsReadyToSend().isEmpty());
        // There is only one response because announcement 42 was never marked ready, so it stays
        // unsent.
        assertEquals(1, server.announcementResponses().size());
        JSONObject response = new JSONObject(server.announcementResponses().get(41L));
        assertTrue(response.getBoolean("answered"));
        assertEquals(1700L, response.getLong("dismissed_at"));
    }
}
