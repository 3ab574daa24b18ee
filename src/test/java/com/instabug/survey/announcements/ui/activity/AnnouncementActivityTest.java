/*
 * Drives a version-update announcement from storage to a sent answer under Robolectric. setUp
 * drains the announcements network queue and only then starts a local SDK server. The test stores
 * the announcement, runs the show event and builds the activity from the start it recorded. It
 * then answers the dialog and polls the server until a response keyed by the announcement's id
 * arrives. tearDown stops the server after each test.
 */
package com.instabug.survey.announcements.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.ui.fragment.versionupdate.e;
import com.selrevel.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.announcements.AnnouncementManager;
import app.announcements.AnnouncementShowEvent;
import app.core.ContextProvider2;
import app.survey.announcement.task.AnnouncementInsertTask;
import standin.sdkserver.SdkServerStandIn;
import threading.BackgroundExecutor;

/** The announcement the targeting picks opens in its own screen; answering it sends the response and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server
     * object, started in setUp and stopped in tearDown.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();

    @Before
    public void setUp() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        // The app's start (this test's and, on the shared queue, earlier tests') queues an announcements fetch. One
        // that reached the server started below would get its empty list and delete the announcement stored here, so
        // the queue is drained first: those fetches go to the closed port the tests set.
        BackgroundExecutor.getSingleThreadExecutor("network-ANNOUNCEMENTS").executeBlocking(() -> null);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void chosenVersionUpdateOpensAndIsAnswered() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        Announcement announcement = new Announcement();
        announcement.fromJson("{\"id\":9,\"type\":101,\"title\":\"Update\",\"announcement\":[{\"id\":9,"
                + "\"description\":\"Version 3 is out\",\"options\":[\"Later\",\"Update\"]}]}");
        // The insert runs synchronously on this thread, so the announcement with id 9 is already
        // stored when the show event runs.
        new AnnouncementInsertTask(announcement, false, false).run();

        new AnnouncementShowEvent(new AnnouncementManager(context), announcement).run();
        // Under Robolectric the show event does not open a real screen; the start intent is only
        // recorded, and the test reads it back and passes it to buildActivity.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), started.getComponent().getClassName());

        AnnouncementActivity activity = Robolectric.buildActivity(AnnouncementActivity.class, started).setup().get();
        // Idling the main looper lets the posted fragment transaction and the dialog show run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof e);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 3 is out", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The idle after the click lets main-thread work queued by the answer run before
        // isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The response reaches the server asynchronously, so the test polls: up to 400 rounds of
        // idling plus a 50 ms sleep, about 20 seconds, until the server's map holds an entry for
        // id 9.
        for (int i = 0; i < 400 && !server.announcementResponses().containsKey(9L); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        JSONObject response = new JSONObject(server.announcementResponses().get(9L));
        assertTrue(response.getBoolean("answered"));
        // A positive shown_at checks that a display time was sent along with the answer.
        assertTrue(response.getLong("shown_at") > 0);
    }
}
