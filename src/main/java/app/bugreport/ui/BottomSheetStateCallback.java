package app.bugreport.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.instabug.bug.view.reporting.x_2;

/**
 * Callback for handling state changes in the bottom sheet.
 * Used to ensure the bottom sheet remains in the desired state.
 */
public class BottomSheetStateCallback extends BottomSheetBehavior.c {
    public final x_2 fragment;

    /**
     * Creates a new BottomSheetStateCallback for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public BottomSheetStateCallback(x_2 fragment) {
        this.fragment = fragment;
    }

    /**
     * Not used in this implementation.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    /**
     * Resets the bottom sheet to state 4 whenever its state changes.
     *
     * @param bottomSheet The bottom sheet view
     * @param newState The new state of the bottom sheet
     */
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Any state change, whatever newState is, sends q back to state 4; neither the new state
        // nor the sheet view is inspected.
        if (fragment.q != null) {
            fragment.q.N(4);
        }
    }
}
