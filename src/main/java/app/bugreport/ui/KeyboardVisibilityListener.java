package app.bugreport.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.instabug.bug.view.reporting.x_2;

/**
 * Listener for detecting when the keyboard visibility changes.
 * Used to adjust the UI when the keyboard appears or disappears.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Threshold for detecting keyboard visibility.
     * If the difference between the screen height and the visible area is greater than
     * this percentage of the screen height, the keyboard is considered visible.
     */
    private static final double SCREEN_HEIGHT_THRESHOLD = 0.15;

    public final x_2 fragment;

    /**
     * Creates a new KeyboardVisibilityListener for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public KeyboardVisibilityListener(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout pass. It returns early once detached from the activity or
        // while b_3 is null.
        if (fragment.getActivity() == null || fragment.b_3 == null)
            return;

        // Calculate the visible area of the screen
        Rect r = new Rect();
        // Example: root height 2000 and visible bottom 1500 give a gap of 500, above 0.15 × 2000 =
        // 300, so the keyboard counts as shown. A gap of 200 stays below it.
        fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Get the screen height
        int height = fragment.getActivity().getWindow().getDecorView().getRootView().getHeight();

        // Calculate the height difference between the screen and the visible area
        int heightDiff = height - r.bottom;

        // Determine if the keyboard is visible based on the height difference
        if (heightDiff > SCREEN_HEIGHT_THRESHOLD * height) {
            // Keyboard is visible
            fragment.t_3 = true;
            // While the keyboard is shown, every layout pass forces q back to state 4 and hides
            // r_3.
            if (fragment.q != null) {
                fragment.q.N(4);
            }
            fragment.u = true;
            if (fragment.r_3 != null) {
                fragment.r_3.setVisibility(View.INVISIBLE);
            }
        } else {
            // Keyboard is hidden
            fragment.u = false;
            fragment.t_3 = false;
            // The flags are cleared regardless, but r_3 is shown again only when s is above 1.
            if (fragment.s <= 1) {
                return;
            }
            if (fragment.r_3 != null)
                fragment.r_3.setVisibility(View.VISIBLE);
        }
    }
}
