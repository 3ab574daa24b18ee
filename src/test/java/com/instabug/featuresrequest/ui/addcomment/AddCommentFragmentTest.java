/*
 * Drives the features-request screens under Robolectric against a SdkServerStandIn server: a
 * published feature appears in the list, its row opens the details, and the details' add-comment
 * button opens the comment form. The form's post button is checked disabled while empty and
 * enabled once comment and name are filled. A malformed email then shows the valid-email error on
 * the email layout. A well-formed email sends the comment to the server, returns to the details,
 * and the details list that comment with its author's name. Each test starts the server after
 * setting up ContextProvider2, and stops it afterwards.
 */
package com.instabug.featuresrequest.ui.addcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment;
import com.selrevel.R;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import standin.sdkserver.SdkServerStandIn;

/** From a feature's details, the comment form needs a valid email; the comment it sends shows on the details. */
@RunWith(RobolectricTestRunner.class)
public class AddCommentFragmentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server
     * object, started in setUp and stopped in tearDown.
     */
    private final SdkServerStandIn server = new SdkServerStandIn();

    @Before
    public void setUp() throws Exception {
        // The app context is registered before the server starts and before any activity is built
        // in the test.
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Polls up to 400 times, sleeping 25 ms and then draining the main looper on each pass, so it
     * waits at most about 10 s of real time. The sleep lets the server exchange progress, and the
     * idle runs the UI callbacks it posts. The final assertTrue fails the test if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idling first commits pending fragment transactions, so the lookup returns the fragment
     * currently in the container rather than the one before a click.
     */
    private static Fragment shown(FeaturesRequestActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ib_fr_fragment_container);
    }

    @Test
    public void aCommentNeedsAValidEmailAndThenShowsOnTheDetails() throws Exception {
        server.publishFeatureRequest("{\"id\":3,\"title\":\"Offline mode\",\"description\":\"Use it without a network\"}");
        FeaturesRequestActivity activity = Robolectric.buildActivity(FeaturesRequestActivity.class).setup().get();
        FeatureRequestsFragment list = (FeatureRequestsFragment) shown(activity);
        // The list fills from the server after the activity is built, so the row is awaited rather
        // than read at once.
        waitFor(() -> list.listView.getChildCount() == 1);
        list.listView.getChildAt(0).performClick();
        FeatureDetailsFragment details = (FeatureDetailsFragment) shown(activity);
        assertEquals("Use it without a network", details.descriptionView.getText().toString());
        details.findButtonByText(R.string.feature_requests_add_comment).performClick();
        AddCommentFragment form = (AddCommentFragment) shown(activity);
        // With every field empty the post button starts disabled.
        assertFalse(form.postCommentButton.isEnabled());

        form.commentEditText.setText("Please, for trains");
        form.nameEditText.setText("Ana");
        // Comment and name alone enable the button; the email is still empty at this point.
        assertTrue(form.postCommentButton.isEnabled());
        form.emailEditText.setText("ana@");
        form.postCommentButton.performClick();
        // "ana@" has no domain, so the click shows the valid-email error on the email layout.
        assertEquals(activity.getString(R.string.feature_request_str_add_comment_valid_email), form.emailLayout.getError().toString());

        form.emailEditText.setText("ana@example.com");
        form.postCommentButton.performClick();
        // Sending completes after the click, so the test waits for the details fragment to be back
        // in the container.
        waitFor(() -> shown(activity) instanceof FeatureDetailsFragment);
        // The server keeps comments under the feature id, here 3 as published above.
        JSONObject comment = server.featureComments(3).get(0);
        assertEquals("Please, for trains", comment.getString("body"));
        assertEquals("ana@example.com", comment.getString("email"));
        // The fragment shown after navigating back is looked up again rather than reusing the
        // earlier details reference.
        FeatureDetailsFragment back = (FeatureDetailsFragment) shown(activity);
        // The comments view can still be null while the details reload, hence the null check
        // inside the wait.
        waitFor(() -> back.commentsView != null && back.commentsView.getChildCount() == 1);
        assertTrue(back.countsView.getText().toString().endsWith("1 comment"));
        assertEquals("Ana", ((TextView) back.commentsView.getChildAt(0).findViewById(R.id.ib_fr_comment_name)).getText().toString());
    }
}
