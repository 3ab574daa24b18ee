/*
 * Shows a member-less BaseDialogFragment subclass on a Robolectric activity. It checks that an
 * outside touch and a back press leave the dialog showing, that its window width is 80% of the
 * display width truncated to an int, and that dismiss closes it.
 */
package com.fenriro.sdk.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SDK's base dialog: only code closes it, and it takes 80% of the screen width. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    /**
     * Public and static so the FragmentManager can re-create it through its no-argument
     * constructor.
     */
    public static class PlainDialog extends BaseDialogFragment {
    }

    @Test
    public void neitherBackNorAnOutsideTouchClosesItAndItIsFourFifthsWide() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PlainDialog fragment = new PlainDialog();
        fragment.show(activity.getSupportFragmentManager(), "plain");
        ShadowLooper.idleMainLooper();

        Dialog dialog = fragment.requireDialog();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // The float product is cast down, so a 1080-pixel display gives 864, and a 1081-pixel one
        // gives 864 as well.
        assertEquals((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f),
                dialog.getWindow().getAttributes().width);

        fragment.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
