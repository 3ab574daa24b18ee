/*
 * Checks that the app's own activity and fragment lifecycle events appear in a bug report's
 * disclaimer details under user_steps and user_repro_steps. The test resumes a FragmentActivity
 * holding an empty Fragment and waits until IxneNorState lists the fragment's step. It then opens
 * the SDK prompt, picks the first option, and builds the reporting form from the intent that
 * follows. Tapping the disclaimer shows DisclaimerFragment, and its adapter rows are read by key.
 */
package app.tracking.steps;

import static app.core.LooperWait.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.bug.view.disclaimer.DisclaimerFragment;
import com.instabug.bug.view.disclaimer.DisclaimerItem;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;
import com.selrevel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import sdk.core.bug.BugReportManager;

/** What the user did in the app's screens before reporting shows in the report's data as user and repro steps. */
@RunWith(RobolectricTestRunner.class)
public class UserStepsTest {

    private Application context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ContextProvider2.init(context);
        // The report manager is cleared so each test starts with no pending report.
        BugReportManager.getInstance().clear();
    }

    /**
     * Searches the adapter rows one by one. It returns an empty string when no row has the key, so
     * the later assertions fail with their message instead of a null error.
     */
    private static String valueOf(DisclaimerFragment disclaimer, String key) {
        for (int i = 0; i < disclaimer.adapter.getCount(); i++) {
            DisclaimerItem item = (DisclaimerItem) disclaimer.adapter.getItem(i);
            if (item.key.equals(key)) {
                return item.value;
            }
        }
        return "";
    }

    @Test
    public void theAppsActivityAndFragmentStepsShowInTheReportData() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so it can be resumed before the wait
        // below.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment()).commitNow();
        String fragmentResumed = "In activity " + FragmentActivity.class.getName() + ": fragment "
                + Fragment.class.getName() + " was resumed.";
        // Waits for the exact resume text, built from both class names, so the prompt opens only
        // after that step was recorded.
        await(() -> IxneNorState.getInstance().getStepNames().contains(fragmentResumed));

        // Robolectric records the started prompt activity instead of launching it, so the prompt
        // is built from the recorded intent.
        Instabug.show();
        InstabugDialogActivity prompt = Robolectric.buildActivity(InstabugDialogActivity.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        ListView options = prompt.findViewById(R.id.instabug_prompt_options_list);
        // Clicks the first option through the adapter's own view for position 0, as a tap would.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        Intent started = shadowOf(context).getNextStartedActivity();
        // Any activity started before the reporting form is skipped, so the loop stops at the
        // form's intent.
        while (!ReportingContainerActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(context).getNextStartedActivity();
        }
        ReportingContainerActivity form = Robolectric.buildActivity(ReportingContainerActivity.class, started).setup().get();
        form.findViewById(R.id.instabug_text_view_disclaimer).performClick();
        // Running the main looper completes the transaction that shows the disclaimer fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DisclaimerFragment disclaimer = (DisclaimerFragment) form.getSupportFragmentManager()
                .findFragmentById(R.id.instabug_fragment_container);

        String userSteps = valueOf(disclaimer, "user_steps");
        // The activity's resume appears with its class name alone, and the fragment's resume with
        // the full step text built above.
        assertTrue(userSteps, userSteps.contains(FragmentActivity.class.getName() + " was resumed."));
        assertTrue(userSteps, userSteps.contains(fragmentResumed));
        String reproSteps = valueOf(disclaimer, "user_repro_steps");
        // Repro steps label the same event as FRAGMENT_RESUMED, followed by the fragment's class
        // name in parentheses.
        assertTrue(reproSteps, reproSteps.contains("FRAGMENT_RESUMED: Fragment (" + Fragment.class.getName() + ")"));
    }
}
