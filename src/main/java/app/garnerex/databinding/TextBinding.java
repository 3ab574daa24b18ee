/*
 * Holds only the root ConstraintLayout of a layout that carries a text label.
 */
package app.garnerex.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextBinding {
    public final ConstraintLayout rootView;

    public TextBinding(ConstraintLayout rootView, TextView labelView) {
        this.rootView = rootView;
    }
}
