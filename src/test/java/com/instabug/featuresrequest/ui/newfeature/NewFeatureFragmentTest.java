/*
 * Drives the new-feature form reached from the features-request list's add button, under
 * Robolectric against a SdkServerStandIn server. One test checks that sending without a title sets
 * the title-required error and sends nothing. It then checks that a titled feature reaches the
 * server with its description and shows as the list's single row. The other test checks that
 * leaving the form with text typed opens a ConfirmationDialog: No keeps the form, and Yes returns
 * to the list with the dialog gone. The ConfirmationDialog is driven through the platform fragment
 * manager, so pending transactions there are executed by hand after each click.
 */
package com.instabug.featuresrequest.ui.newfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;
import com.selrevel.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ContextProvider2;
import app.dialog.confirm.ConfirmationDialog;
import standin.sdkserver.SdkServerStandIn;

/** The list's add button opens the new-feature form; closing it with text typed asks first (ConfirmationDialog). */
@RunWith(RobolectricTestRunner.class)
public class NewFeatureFragmentTest {

    /**
     * A fresh server per test instance, started in setUp and stopped in tearDown.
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
     * Up to 400 rounds of a 25 ms sleep plus a main-looper drain, about 10 s at most; the closing
     * assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Drains the main looper so pending fragment transactions are committed before reading the
     * container.
     */
    private static Fragment shown(FeaturesRequestActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ib_fr_fragment_container);
    }

    /**
     * Clicks the list's add-feature button, found by its text, and returns the form now in the
     * container; the cast throws if anything else is shown.
     */
    private static NewFeatureFragment openForm(FeaturesRequestActivity activity) {
        FeatureRequestsFragment list = (FeatureRequestsFragment) shown(activity);
        list.findButtonByText(R.string.add_feature).performClick();
        return (NewFeatureFragment) shown(activity);
    }

    @Test
    public void aNewFeatureNeedsItsTitleAndThenShowsInTheList() throws Exception {
        FeaturesRequestActivity activity = Robolectric.buildActivity(FeaturesRequestActivity.class).setup().get();
        NewFeatureFragment form = openForm(activity);

        form.findButtonByText(R.string.feature_request_str_send).performClick();
        // Sending with an empty title puts the title-required error on the title field.
        assertEquals(activity.getString(R.string.feature_request_str_add_feature_title_required), form.titleEditText.getError().toString());
        // Nothing has reached the server for that send.
        assertTrue(server.featureRequests().isEmpty());

        form.titleEditText.setText("Dark mode");
        form.descriptionEditText.setText("Easier at night");
        form.findButtonByText(R.string.feature_request_str_send).performClick();
        // The send finishes after the click, so the test waits until the list is back in the
        // container.
        waitFor(() -> shown(activity) instanceof FeatureRequestsFragment);
        assertEquals("Easier at night", server.featureRequests().get(0).getString("description"));
        FeatureRequestsFragment list = (FeatureRequestsFragment) shown(activity);
        // The list reloads from the server, so its one row is awaited.
        waitFor(() -> list.listView.getChildCount() == 1);
        assertEquals("Dark mode", ((TextView) list.listView.getChildAt(0).findViewById(R.id.ib_fr_feature_title)).getText().toString());
    }

    @Test
    public void closingWithTextAsksAndYesLeavesTheForm() {
        FeaturesRequestActivity activity = Robolectric.buildActivity(FeaturesRequestActivity.class).setup().get();
        NewFeatureFragment form = openForm(activity);
        form.titleEditText.setText("Dark mode");

        // Back is pressed with a title typed, which should ask before leaving.
        form.getView().findViewById(R.id.ib_fr_toolbar_back).performClick();
        // The dialog goes through the platform fragment manager, not the support one that shown()
        // reads, so its pending show is executed here before isAdded() is checked.
        activity.getFragmentManager().executePendingTransactions();
        ConfirmationDialog dialog = form.confirmationDialog;
        assertTrue(dialog.isAdded());
        assertEquals(activity.getString(R.string.feature_request_close_dialog_message), dialog.messageView.getText().toString());

        dialog.noButton.performClick();
        activity.getFragmentManager().executePendingTransactions();
        // No dismisses the dialog, and the next assertion shows the form stays in the container.
        assertFalse(dialog.isAdded());
        assertTrue(shown(activity) instanceof NewFeatureFragment);

        form.getView().findViewById(R.id.ib_fr_toolbar_back).performClick();
        activity.getFragmentManager().executePendingTransactions();
        // The dialog is read from the form's field again after the second back press instead of
        // reusing the earlier reference.
        form.confirmationDialog.yesButton.performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof FeatureRequestsFragment);
        // After Yes, no fragment tagged "confirmation_dialog" remains in the platform fragment
        // manager.
        assertNull(activity.getFragmentManager().findFragmentByTag("confirmation_dialog"));
    }
}
