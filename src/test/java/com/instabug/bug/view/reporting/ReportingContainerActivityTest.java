/*
 * Robolectric tests that drive the bug-report screen from end to end, checking what the form
 * shows, what the local server receives and what the report manager still holds afterwards. Most
 * tests reach the form through openFromShow, which follows the start intents from show() through
 * the prompt into the report container; one test builds the container directly. setUp starts a
 * server and resets shared singletons (preferences, the pending report, the attachments map)
 * before each test, and tearDown stops that server. After each UI step the main looper is idled so
 * posted fragment changes and broadcasts run before the assertions, and await polls until
 * background sends have finished.
 */
package com.instabug.bug.view.reporting;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.ThanksFragment;
import com.instabug.bug.view.disclaimer.DisclaimerDetailsFragment;
import com.instabug.bug.view.disclaimer.DisclaimerFragment;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.selrevel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.attachments.ui.AttachmentsAdapter;
import app.core.ContextProvider2;
import app.core.events.FloatingButtonConfigHolder;
import app.floatingbutton.FloatingButtonHost;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import sdk.core.bug.BugReportManager;
import standin.sdkserver.SdkServerStandIn;

/** Instabug.show()'s prompt opens the report form; a report goes to the SDK's server and the thanks screen follows. */
@RunWith(RobolectricTestRunner.class)
public class ReportingContainerActivityTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so each test starts and stops
     * its own server object.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // The SDK's preferences outlive a test (PreferencesManager keeps the first context's): an email
        // cached by another test (a feature-request comment) would fill the form in and send the report.
        PreferencesManager.getInstance().preferences.edit().clear().commit();
        server.start();
        // Clearing the pending report and the attachments map stops another test's leftovers from
        // showing here; for example, the refresh test expects the attachment list to start out
        // GONE.
        BugReportManager.getInstance().clear();
        SettingsManager.getInstance().getAttachmentsMap().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** show() opens the prompt; its "report a bug" row closes it and opens the form. */
    private ReportingContainerActivity openFromShow() {
        Instabug.show();
        // Under Robolectric, show() only records a start intent, so the prompt activity is built
        // from that intent in order to get its option list.
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list);
        // Row 0 is tapped using a view taken from the adapter itself, which imitates a user's tap
        // on the first option.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent started = shadowOf(context).getNextStartedActivity();
        // The tap can first record an intent back to the prompt before the form's intent; that
        // intent is consumed so the assertion below sees the form's intent instead.
        if (InstabugDialogActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(context).getNextStartedActivity(); // the intent that closes the prompt
        }
        assertEquals(ReportingContainerActivity.class.getName(), started.getComponent().getClassName());
        ReportingContainerActivity activity = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        // Idling commits the fragment that the container adds during setup, so callers can query
        // it at once.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Fragment transactions are posted, so the looper is idled first; without this,
     * findFragmentById could still return the previous fragment.
     */
    private static Fragment shown(ReportingContainerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
    }

    @Test
    public void aReportSentFromTheFormReachesTheServerAndThanksFollow() throws Exception {
        ReportingContainerActivity activity = openFromShow();
        assertTrue(shown(activity) instanceof ReportingFragment);
        ((EditText) activity.findViewById(R.id.instabug_edit_text_email)).setText("ana@example.com");
        ((EditText) activity.findViewById(R.id.instabug_edit_text_title)).setText("Feed stops");
        ((EditText) activity.findViewById(R.id.instabug_edit_text_message)).setText("The feed stops after the third post");
        // The send runs off the main thread, so nothing can be checked right after the click.
        activity.findViewById(R.id.instabug_btn_send).performClick();

        // await keeps polling until the container shows the thanks fragment, which appears only
        // after the send completes.
        await(() -> shown(activity) instanceof ThanksFragment);
        // Exactly one report must arrive, and its fields must match the form's three inputs.
        assertEquals(1, server.bugs().size());
        JSONObject bug = server.bugs().get(0);
        assertEquals("bug", bug.getString("type"));
        assertEquals("ana@example.com", bug.getString("email"));
        assertEquals("Feed stops", bug.getString("title"));
        assertEquals("The feed stops after the third post", bug.getString("comment"));
        // The package name is never typed into the form, so it must have been added to the report
        // by the SDK.
        assertEquals(context.getPackageName(), bug.getString("app_package_name"));
        assertEquals("Thank you", ((TextView) activity.findViewById(R.id.txt_thanks_title)).getText().toString());
        // A successful send clears the pending report, whereas the validation test below shows
        // that a failed check keeps it.
        assertNull(BugReportManager.getInstance().report);
    }

    @Test
    public void aMissingEmailIsShownAndNothingIsSent() throws Exception {
        ReportingContainerActivity activity = openFromShow();
        ((EditText) activity.findViewById(R.id.instabug_edit_text_message)).setText("Crash on upload");
        activity.findViewById(R.id.instabug_btn_send).performClick();
        // Nothing should change here, so there is nothing to await: a short sleep and an idle give
        // any wrongly started send time to reach the server before the check that none arrived.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter a valid email",
                String.valueOf(((EditText) activity.findViewById(R.id.instabug_edit_text_email)).getError()));
        assertTrue(server.bugs().isEmpty());
        assertTrue(shown(activity) instanceof ReportingFragment);
        // A report that fails validation stays pending, so the user can fix the email and send it
        // again.
        assertNotNull(BugReportManager.getInstance().report);
    }

    @Test
    public void theReportDataListsTheCapturedStateAndALongRowOpensItsDetails() {
        ReportingContainerActivity activity = openFromShow();
        // A known user-data value is written straight into the captured state, so the report-data
        // list has a value to find and show.
        BugReportManager.getInstance().report.state.userData = "{\"plan\":\"pro\"}";
        activity.findViewById(R.id.instabug_text_view_disclaimer).performClick();

        DisclaimerFragment disclaimer = (DisclaimerFragment) shown(activity);
        assertEquals(context.getString(R.string.ib_str_report_data), activity.getToolbarTitle().toString());
        ListView list = activity.findViewById(R.id.instabug_disclaimer_list);
        // A value of -1 means the user_data row was not found; the assertion after the loop fails
        // in that case.
        int userData = -1;
        // Each row is scanned: row 0 must be bundle_id carrying the package name, and the index of
        // the user_data row is kept so it can be clicked.
        for (int i = 0; i < disclaimer.adapter.getCount(); i++) {
            com.instabug.bug.view.disclaimer.DisclaimerItem item =
                    (com.instabug.bug.view.disclaimer.DisclaimerItem) disclaimer.adapter.getItem(i);
            if (i == 0) {
                assertEquals("bundle_id", item.key);
                assertEquals(context.getPackageName(), item.value);
            }
            if (item.key.equals("user_data")) {
                userData = i;
            }
        }
        assertTrue(userData >= 0);
        // A null view is passed, so the click goes through the list's item listener using only the
        // position.
        list.performItemClick(null, userData, userData);

        Fragment details = shown(activity);
        assertTrue(details instanceof DisclaimerDetailsFragment);
        assertEquals("{\"plan\":\"pro\"}",
                ((TextView) activity.findViewById(R.id.instabug_disclaimer_details)).getText().toString());
    }

    @Test
    public void aRefreshBroadcastListsTheFilesTheAppAttached() throws Exception {
        ReportingContainerActivity activity = openFromShow();
        RecyclerView attachments = activity.findViewById(R.id.instabug_attachments_list);
        // The map was cleared in setUp, so the list starts out hidden.
        assertEquals(View.GONE, attachments.getVisibility());

        File log = new File(context.getCacheDir(), "session.log");
        log.createNewFile();
        // The file's URI is mapped to its display name; the file itself must exist on disk, which
        // is why createNewFile runs first.
        SettingsManager.getInstance().getAttachmentsMap().put(Uri.fromFile(log), "session.log");
        // setPackage limits the broadcast to this app; after an idle, the list is expected to
        // become visible with session.log as its first item.
        context.sendBroadcast(new Intent(ReportingFragment.ACTION_REFRESH_ATTACHMENTS).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, attachments.getVisibility());
        assertEquals("session.log", ((AttachmentsAdapter) attachments.getAdapter()).attachments.get(0).name);
    }

    @Test
    public void theInvokersHideWhileTheReportScreenIsOpen() {
        List<String> calls = new ArrayList<>();
        // This host records each show and hide call in order, so the test can check the order of
        // calls across the activity's lifecycle.
        FloatingButtonHost host = new FloatingButtonHost() {
            @Override public void show() { calls.add("show"); }
            @Override public void hide() { calls.add("hide"); }
            @Override public boolean isActive() { return true; }
            @Override public void onComplete(Object reference) { }
        };
        FloatingButtonConfigHolder.getInstance().hosts = new AtomicReferenceArray<>(new FloatingButtonHost[]{host});
        try {
            ActivityController<ReportingContainerActivity> controller =
                    Robolectric.buildActivity(ReportingContainerActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // Setup may cause several calls, so only the last one is checked, and it must be a
            // hide.
            assertEquals("hide", calls.get(calls.size() - 1));

            // open marks where the calls caused by closing the activity begin, so the sublist
            // holds exactly those, and it must be a single show.
            int open = calls.size();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList("show"), calls.subList(open, calls.size()));
        } finally {
            FloatingButtonConfigHolder.getInstance().hosts = new AtomicReferenceArray<>(0);
        }
    }

    @Test
    public void leavingAWrittenReportAsksAndDiscardDropsIt() {
        ReportingContainerActivity activity = openFromShow();
        ((EditText) activity.findViewById(R.id.instabug_edit_text_message)).setText("Half a report");
        // With text already written, back must open the discard dialog instead of finishing, and
        // the report is kept meanwhile.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.discardDialog.isShowing());
        assertNotNull(BugReportManager.getInstance().report);

        // Confirming the dialog finishes the activity, sets the dialog field to null, drops the
        // report and sends nothing.
        activity.discardDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(activity.discardDialog);
        assertNull(BugReportManager.getInstance().report);
        assertTrue(server.bugs().isEmpty());
    }

    @Test
    public void whenTheServerCannotBeReachedTheReportStaysAndCanBeSentAgain() throws Exception {
        ReportingContainerActivity activity = openFromShow();
        // Nothing listens on port 1: the request fails to connect.
        System.setProperty(SdkServerStandIn.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        ((EditText) activity.findViewById(R.id.instabug_edit_text_email)).setText("ana@example.com");
        ((EditText) activity.findViewById(R.id.instabug_edit_text_message)).setText("Upload fails");
        // The button is checked straight after the click, before any idle, to catch the disabled
        // state while the request is running.
        View send = activity.findViewById(R.id.instabug_btn_send);
        send.performClick();
        assertTrue(!send.isEnabled());

        // The button is enabled again once the connection fails; the progress view is hidden, the
        // form stays on screen and the report keeps its message for a second send.
        await(send::isEnabled);
        assertTrue(send.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.instabug_progress).getVisibility());
        assertTrue(shown(activity) instanceof ReportingFragment);
        assertEquals("Upload fails", BugReportManager.getInstance().report.message);
        assertTrue(server.bugs().isEmpty());
    }
}
