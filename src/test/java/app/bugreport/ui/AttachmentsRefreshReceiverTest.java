/*
 * Opens the bug-report form the way a user would, from the invocation prompt's first option, then
 * sends the refresh broadcast while the form is paused and again after it resumes. setUp clears
 * the shared preferences, report and attachments map so the map holds only the log file the test
 * adds. The test expects the form's receiver to be null while paused and the broadcast then
 * missed, and the resumed form to list the file.
 */
package app.bugreport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.selrevel.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.attachments.ui.AttachmentsAdapter;
import app.core.ContextProvider2;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import sdk.core.bug.BugReportManager;

/** The report form listens for the refresh broadcast only while it is in front. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsRefreshReceiverTest {

    @Before
    public void setUp() {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        PreferencesManager.getInstance().preferences.edit().clear().commit();
        BugReportManager.getInstance().clear();
        SettingsManager.getInstance().getAttachmentsMap().clear();
    }

    @Test
    public void aRefreshWhileTheFormIsAwayIsMissedAndTheNextOneListsTheFile() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        // show() starts the prompt activity; Robolectric records its intent, which is then built
        // as a real activity.
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list);
        // Clicks the first prompt option, whose click starts the form's container activity.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent started = shadowOf(context).getNextStartedActivity();
        if (InstabugDialogActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(context).getNextStartedActivity(); // the intent that closes the prompt
        }
        // The form is built from the intent the prompt started, so it gets the extras the prompt
        // put in.
        ActivityController<ReportingContainerActivity> controller =
                Robolectric.buildActivity(ReportingContainerActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ReportingFragment form = (ReportingFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.instabug_fragment_container);
        // While the form is resumed its receiver exists and points back at it.
        assertSame(form, form.refreshReceiver.fragment);
        RecyclerView attachments = controller.get().findViewById(R.id.instabug_attachments_list);

        File log = new File(context.getCacheDir(), "session.log");
        log.createNewFile();
        // The refresh reads the attachments map, so the log file must be in it before the
        // broadcast.
        SettingsManager.getInstance().getAttachmentsMap().put(Uri.fromFile(log), "session.log");
        // setPackage keeps the broadcast within the app's own package.
        Intent refresh = new Intent(ReportingFragment.ACTION_REFRESH_ATTACHMENTS).setPackage(context.getPackageName());
        // Pausing drops the receiver, so the next broadcast finds no listener and the list stays
        // hidden.
        controller.pause();
        assertNull(form.refreshReceiver);
        context.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, attachments.getVisibility());

        // Resuming sets up a receiver again, so this broadcast shows the list with the log file as
        // its first entry.
        controller.resume();
        context.sendBroadcast(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, attachments.getVisibility());
        assertEquals("session.log", ((AttachmentsAdapter) attachments.getAdapter()).attachments.get(0).name);
    }
}
