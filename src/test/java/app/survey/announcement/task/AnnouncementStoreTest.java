/*
 * Checks that AnnouncementInsertTask writes a fetched announcement as one row of
 * announcement_table. It also checks that a second run for the same id keeps the first title while
 * the paused column follows the new model. The announcement helper builds the model from JSON with
 * id 31, and the row helper reads that row back. Each task is run directly on the test thread, so
 * its write is done when run returns.
 */
package app.survey.announcement.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.db.DatabaseManager;

/** A fetched announcement is stored once; storing it again only rewrites what the caller asks for. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementStoreTest {

    private static Announcement announcement(boolean paused) throws Exception {
        Announcement announcement = new Announcement();
        // paused is spliced into the JSON so the same announcement can be built with either value.
        // The nested announcement array holds one item with one feature.
        announcement.fromJson("{\"id\":31,\"type\":100,\"title\":\"Spring\",\"paused\":" + paused + ","
                + "\"announcement\":[{\"id\":4,\"description\":\"New look\",\"features\":[{\"id\":5,"
                + "\"title\":\"Themes\",\"icon_url\":\"https://cdn/t.png\"}]}]}");
        return announcement;
    }

    private static Cursor row() {
        // Reads the title, paused and announcement columns for id 31. Asserting moveToFirst makes
        // a missing row fail here instead of at a cursor read.
        Cursor cursor = DatabaseManager.getInstance().openDatabase().query("announcement_table",
                new String[]{"announcement_title", "paused", "announcement"}, "announcement_id = ?",
                new String[]{"31"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    @Test
    public void anExistingAnnouncementGetsOnlyItsPausedFlagRewritten() throws Exception {
        // The application context is set before the first task runs.
        ContextProvider2.init(ApplicationProvider.getApplicationContext());

        new AnnouncementInsertTask(announcement(false), false, false).run();
        try (Cursor cursor = row()) {
            assertEquals("Spring", cursor.getString(0));
            // A paused value of false is stored as 0.
            assertEquals(0, cursor.getInt(1));
            // The items are stored as JSON text that keeps the nested features, so the feature
            // title can be read back.
            JSONArray items = new JSONArray(cursor.getString(2));
            assertEquals("Themes", items.getJSONObject(0).getJSONArray("features").getJSONObject(0).getString("title"));
        }

        // The second copy has paused set to true and field b changed, and its task gets true as
        // the second argument.
        Announcement again = announcement(true);
        again.b = "Renamed";
        new AnnouncementInsertTask(again, true, false).run();
        try (Cursor cursor = row()) {
            // The title still reads as first stored while paused is now 1, so the existing row was
            // updated in place and not replaced by the new model.
            assertEquals("Spring", cursor.getString(0));
            assertEquals(1, cursor.getInt(1));
        }
    }
}
