/*
 * Keeps the root ConstraintLayout of an error-state layout as its one stored view reference.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ErrorStateBinding {
    public final ConstraintLayout rootView;

    public ErrorStateBinding(ConstraintLayout rootView, TextView tryAgainView) {
        this.rootView = rootView;
    }
}
