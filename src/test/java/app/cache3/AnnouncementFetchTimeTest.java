package app.cache3;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import threading.BackgroundExecutor;

/** The announcement fetch time is kept in the SDK's announcements preferences once it has a context. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFetchTimeTest {

    @Test
    public void fetchTimeIsStoredInTheAnnouncementsFile() throws Exception {
        // The SDK's start fetched too: its fetch time is stamped before this test's.
        BackgroundExecutor.getSingleThreadExecutor("network-ANNOUNCEMENTS").submit(() -> { }).get();
        AnnouncementPreferences.instance = null;
        Context context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);

        AnnouncementCache.getInstance().setLastFetchTime(1_008_000L);

        assertEquals(1_008_000L, context.getSharedPreferences("instabug_announcements", Context.MODE_PRIVATE)
                .getLong("announcements_last_fetch_time", 0L));
        assertEquals(1_008_000L, AnnouncementPreferences.getInstance().preferences
                .getLong("announcements_last_fetch_time", 0L));
    }
}
