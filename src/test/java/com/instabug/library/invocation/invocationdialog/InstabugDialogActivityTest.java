/*
 * Drives the prompt opened by Instabug.show() under Robolectric, against a SdkServerStandIn
 * server. openPrompt builds InstabugDialogActivity from the intent that show() records. choose
 * clicks a row, and followToForm skips any prompt-dismissing intents and builds the report form
 * that follows. The tests cover a feedback report sent with its tag, remote categories stored in
 * BugPreferences appearing as a second level whose chosen entry tags a bug report, that second
 * level surviving activity recreation, and a tap outside the options closing the prompt without a
 * report. tearDown removes the stored categories so they do not reach the next test.
 */
package com.instabug.library.invocation.invocationdialog;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.ThanksFragment;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.selrevel.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.settings.BugPreferences;
import sdk.core.bug.BugReportManager;
import standin.sdkserver.SdkServerStandIn;

/** Instabug.show() opens the prompt; a chosen option opens the report form of its type. */
@RunWith(RobolectricTestRunner.class)
public class InstabugDialogActivityTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        server.start();
        // Clearing the shared report singleton makes the null-report check in the tap-outside test
        // meaningful.
        BugReportManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The categories are committed to shared preferences, which persist past the test, so the
        // key is removed here.
        BugPreferences.getInstance().editor.remove("ib_remote_report_categories").commit();
    }

    /**
     * show() only starts an activity, which Robolectric records without launching; the prompt is
     * built from that recorded intent.
     */
    private InstabugDialogActivity openPrompt() {
        Instabug.show();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(InstabugDialogActivity.class.getName(), started.getComponent().getClassName());
        InstabugDialogActivity activity = Robolectric.buildActivity(InstabugDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void choose(InstabugDialogActivity activity, int position) {
        ListView list = activity.findViewById(R.id.instabug_prompt_options_list);
        // Clicks a row the way the list would, with a view from the adapter and the position
        // doubling as the item id, then drains the looper so the choice takes effect.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(InstabugDialogActivity activity, int position) {
        ListView list = activity.findViewById(R.id.instabug_prompt_options_list);
        // Returns the a field of the row's InstabugDialogItem.
        return ((InstabugDialogItem) list.getAdapter().getItem(position)).a;
    }

    /** The chosen option opened the report form (after the intent that closes the prompt). */
    private ReportingContainerActivity followToForm(InstabugDialogActivity prompt) {
        // Intents back to InstabugDialogActivity must each carry EXTRA_DISMISS set to true and are
        // skipped. The first other intent must open ReportingContainerActivity; if the queue runs
        // empty, form is null and the component lookup fails the test.
        Intent form = shadowOf(context).getNextStartedActivity();
        while (form != null && InstabugDialogActivity.class.getName().equals(form.getComponent().getClassName())) {
            assertTrue(form.getBooleanExtra(InstabugDialogActivity.EXTRA_DISMISS, false));
            form = shadowOf(context).getNextStartedActivity();
        }
        assertEquals(ReportingContainerActivity.class.getName(), form.getComponent().getClassName());
        ReportingContainerActivity activity = Robolectric.buildActivity(ReportingContainerActivity.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void suggestingAnImprovementSendsAFeedbackReportWithItsTag() throws Exception {
        InstabugDialogActivity prompt = openPrompt();
        assertEquals(context.getString(R.string.instabug_str_prompt_title),
                ((TextView) prompt.findViewById(R.id.instabug_prompt_title)).getText().toString());
        // Four options; the test then checks that row 0 is report-a-bug and row 1 is feedback.
        assertEquals(4, ((ListView) prompt.findViewById(R.id.instabug_prompt_options_list)).getAdapter().getCount());
        assertEquals(context.getString(R.string.IBGPromptOptionsReportBug), row(prompt, 0));
        assertEquals(context.getString(R.string.instabug_str_feedback_header), row(prompt, 1));

        choose(prompt, 1);
        ReportingContainerActivity form = followToForm(prompt);
        assertEquals(context.getString(R.string.instabug_str_feedback_header),
                ((Toolbar) form.findViewById(R.id.instabug_toolbar)).getTitle().toString());
        ((EditText) form.findViewById(R.id.instabug_edit_text_email)).setText("ana@example.com");
        ((EditText) form.findViewById(R.id.instabug_edit_text_message)).setText("A dark theme, please");
        form.findViewById(R.id.instabug_btn_send).performClick();

        // await from LooperWait polls until the thanks screen replaces the form, which happens
        // after the send completes.
        await(() -> form.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ThanksFragment);
        JSONObject bug = server.bugs().get(0);
        assertEquals("feedback", bug.getString("type"));
        // The feedback option's tag is the report's first tag.
        assertEquals("Suggest an Improvement", bug.getJSONArray("tags").getString(0));
    }

    @Test
    public void remoteCategoriesAreANextLevelAndTheChosenOneTagsTheReport() {
        // One category under the "report-a-problem" slug, with two sub-entries, Crash and Layout.
        BugPreferences.getInstance().editor.putString("ib_remote_report_categories",
                "[{\"slug\":\"report-a-problem\",\"subs\":[{\"name\":\"Crash\"},{\"name\":\"Layout\"}]}]").commit();
        InstabugDialogActivity prompt = openPrompt();
        // With categories stored, choosing report-a-bug stays in the prompt: the title changes to
        // that option and the rows become the sub-entries.
        choose(prompt, 0);

        assertEquals(context.getString(R.string.IBGPromptOptionsReportBug),
                ((TextView) prompt.findViewById(R.id.instabug_prompt_title)).getText().toString());
        assertEquals("Crash", row(prompt, 0));
        assertEquals("Layout", row(prompt, 1));
        // No activity has been started yet, since only the second-level choice opens the form.
        assertNull(shadowOf(context).getNextStartedActivity());

        // Row 1 is Layout, which becomes the report's first tag.
        choose(prompt, 1);
        followToForm(prompt);
        assertEquals("bug", BugReportManager.getInstance().report.type);
        assertEquals("Layout", BugReportManager.getInstance().report.tags.get(0));
    }

    @Test
    public void aCategoryChosenAfterTheScreenTurnsStillTagsItsOwnReport() {
        BugPreferences.getInstance().editor.putString("ib_remote_report_categories",
                "[{\"slug\":\"report-a-problem\",\"subs\":[{\"name\":\"Crash\"},{\"name\":\"Layout\"}]}]").commit();
        Instabug.show();
        ActivityController<InstabugDialogActivity> controller =
                Robolectric.buildActivity(InstabugDialogActivity.class, shadowOf(context).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        choose(controller.get(), 0);

        // recreate() tears down and rebuilds the activity as a configuration change would; the
        // second level must still be shown afterwards.
        InstabugDialogActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Layout", row(turned, 1));
        choose(turned, 1);
        followToForm(turned);
        assertEquals("bug", BugReportManager.getInstance().report.type);
        // The choice made in the rebuilt activity still produces a bug report tagged Layout.
        assertEquals("Layout", BugReportManager.getInstance().report.tags.get(0));
    }

    @Test
    public void aTapOutsideTheOptionsClosesThePromptWithoutAReport() {
        InstabugDialogActivity prompt = openPrompt();
        assertFalse(prompt.isFinishing());
        ((android.view.ViewGroup) prompt.findViewById(R.id.instabug_fragment_container)).getChildAt(0).performClick();

        // Clicking the container's first child finishes the prompt.
        assertTrue(prompt.isFinishing());
        // No report was created, and the next assertion shows no form was started.
        assertNull(BugReportManager.getInstance().report);
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
