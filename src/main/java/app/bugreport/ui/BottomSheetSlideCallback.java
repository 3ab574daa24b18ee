package app.bugreport.ui;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.x_2;

import app.core.ContextProvider;
import app.media2.AccessibilityUtils;
import app.media2.CoreUtils;

/**
 * Callback for handling sliding events in the bottom sheet.
 * Updates the arrow icon and accessibility information based on the slide offset.
 */
public class BottomSheetSlideCallback extends BottomSheetBehavior.c {
    public final x_2 fragment;
    public final ImageView arrow;

    /**
     * Creates a new BottomSheetSlideCallback for the specified fragment and arrow icon.
     *
     * @param fragment The bug reporting fragment
     * @param arrow The arrow icon to rotate based on slide position
     */
    public BottomSheetSlideCallback(x_2 fragment, ImageView arrow) {
        this.fragment = fragment;
        this.arrow = arrow;
    }

    /**
     * Rotates the arrow icon and updates accessibility information based on the slide position.
     *
     * @param bottomSheet The bottom sheet view
     * @param slideOffset The slide offset (0.0 = collapsed, 1.0 = expanded)
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (arrow != null) {
            // Rotation is linear in the offset: 0 gives 180°, 0.5 gives 90°, and 1 gives 0°.
            arrow.setRotation((1.0F - slideOffset) * 180.0F);
            if (AccessibilityUtils.isAccessibilityEnabled()) {
                // Exact float comparisons, so the accessibility text changes only at the fully
                // collapsed and fully expanded ends. Offsets in between keep the last text set.
                if (slideOffset == 0) {
                    // Fully collapsed state
                    r.k.l.e0_2.r(arrow, fragment.C);
                } else if (slideOffset == 1.0f) {
                    // Fully expanded state
                    r.k.l.e0_2.r(arrow, fragment.B);
                }
            }
        }
    }

    /**
     * Updates the fragment state and adjusts the UI based on the bottom sheet state.
     *
     * @param bottomSheet The bottom sheet view
     * @param newState The new state of the bottom sheet
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // State 2 is skipped entirely, so E keeps the last other state and padding is left as it
        // was.
        if (fragment.j != null && newState != 2) {
            x_2.E = newState;

            // Adjust scroll view padding based on bottom sheet state
            if (newState == 4) {
                // Bottom padding is 0 dp at state 4 and 130 dp at state 3; other states leave it
                // unchanged.
                fragment.j.setPadding(0, 0, 0, CoreUtils.dpToPx(ContextProvider.getContext(), 0.0F));
            } else if (newState == 3) {
                fragment.j.setPadding(0, 0, 0, CoreUtils.dpToPx(ContextProvider.getContext(), 130.0F));
            }

            // h0 runs for state 1 while u is set, whenever t_3 is set, or for state 4. Every other
            // state runs K4.
            if ((newState == 1 && fragment.u) || fragment.t_3) {
                fragment.h0();
            } else if (newState == 4) {
                fragment.h0();
            } else {
                fragment.K4();
            }
        }
    }
}
