/*
 * A single Robolectric test of the feature-requests flow, from the prompt option through voting to
 * the error toasts. It seeds one request on the local server, registers the plugin, finds and
 * invokes the plugin's prompt option, and builds the activity from the intent that this records.
 * The first vote, made while the server is up, is waited on until the device's uuid is among the
 * voters. The test then stops the server itself so later votes fail, and checks the error toast,
 * the rolled-back vote and a second queued toast. serverStopped stops tearDown from stopping the
 * server a second time, and tearDown also empties the plugin registry.
 */
package com.instabug.featuresrequest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.user.DeviceInfo;
import com.selrevel.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import snackbar.AttachStateListener;
import snackbar.Snackbar2;
import snackbar.SwipeDismissListener;

import app.core.ContextProvider2;
import sdk.core.app.features.plugins.PluginRegistry;
import standin.sdkserver.SdkServerStandIn;

/** The prompt's feature-request option opens the list from the server; a vote reaches it, and a failed vote goes back with a toast (a second one's toast, queued behind it, survives a garbage collection). */
@RunWith(RobolectricTestRunner.class)
public class FeaturesRequestActivityTest {

    private final SdkServerStandIn server = new SdkServerStandIn();
    /**
     * Set to true once the test stops the server itself.
     */
    private boolean serverStopped;

    @Before
    public void setUp() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // The registry's plugin list is cleared so this registration does not carry into later
        // tests.
        PluginRegistry.plugins.clear();
        if (!serverStopped) server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled up to 400 times, 25 ms apart (about 10 seconds), idling the main
        // looper on each pass; the final assertion fails if it never became true.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void promptOptionOpensTheListAndAVoteReachesTheServer() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        server.publishFeatureRequest("{\"id\":7,\"title\":\"Dark mode\",\"description\":\"A dark theme\"}");
        PluginRegistry.register(new FeaturesRequestPlugin(), context);
        PluginPromptOption option = null;
        // Every offered option is scanned, and the last one that passes the check is kept.
        for (PluginPromptOption offered : PluginRegistry.getPromptOptions(context)) {
            if (offered.g == 5) option = offered;
        }
        option.f.a(null);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(FeaturesRequestActivity.class.getName(), started.getComponent().getClassName());

        FeaturesRequestActivity activity = Robolectric.buildActivity(FeaturesRequestActivity.class, started).setup().get();
        FeatureRequestsFragment list = (FeatureRequestsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.ib_fr_fragment_container);
        // The list is polled until it has laid out exactly one child row.
        waitFor(() -> list.listView.getChildCount() == 1);
        View row = list.listView.getChildAt(0);
        assertEquals("Dark mode", ((TextView) row.findViewById(R.id.ib_fr_feature_title)).getText().toString());
        assertEquals("0 comments", ((TextView) row.findViewById(R.id.ib_fr_feature_comments)).getText().toString());

        TextView vote = row.findViewById(R.id.ib_fr_feature_vote);
        vote.performClick();
        // The count shows "1" right after the click, before the server confirms; the wait then
        // polls until the server records this device's uuid.
        assertEquals("1", vote.getText().toString());
        waitFor(() -> server.featureVoters(7).contains(DeviceInfo.getUuid()));

        // With the server stopped, every later vote's request fails.
        server.stop();
        serverStopped = true;
        // This click would undo the vote; after it fails, the row must return to its earlier
        // state, still "1" and still selected, and show the error toast.
        vote.performClick();
        ViewGroup root = activity.findViewById(R.id.ib_fr_root);
        waitFor(() -> root.findViewById(R.id.ib_fr_toast_message) != null);
        assertEquals("1", vote.getText().toString());
        assertTrue(vote.isSelected());
        assertEquals(activity.getString(R.string.feature_requests_vote_error),
                ((TextView) root.findViewById(R.id.ib_fr_toast_message)).getText().toString());

        // A second failed vote's toast waits behind the first, which the queue holds only weakly: after a
        // collection, a swipe of the first (its SwipeDismissBehavior's listener) still brings on the second.
        View firstToast = root.findViewById(R.id.ib_fr_toast_message);
        // The first toast object is reached through the attach-state listener on the toast's
        // layout.
        Snackbar2 first = ((AttachStateListener) ((SnackbarLayout) firstToast.getParent()).onAttachStateChangeListener).toast;
        // A third vote also fails, so its toast is queued behind the first; waiting for the vote
        // to be selected again shows that this failure was handled too.
        vote.performClick();
        waitFor(vote::isSelected);
        System.gc();
        // Calling onDismiss on a new SwipeDismissListener for the first toast's layout imitates
        // the user swiping it away.
        new SwipeDismissListener(first).onDismiss(first.layout);
        // Advancing the main looper's clock by one second lets the delayed steps of the dismissal
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View secondToast = root.findViewById(R.id.ib_fr_toast_message);
        // A toast message view must still be present, and it must be a different view from the
        // first one.
        assertTrue(secondToast != null && secondToast != firstToast);
    }
}
