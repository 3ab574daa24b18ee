/*
 * Holds a list item's root layout and two of its text views as final fields, filled from views the
 * caller has already found.
 */
package app.ui.bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ItemBinding {
    public final ConstraintLayout root;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ItemBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, Guideline guideline) {
        this.root = constraintLayout;
        this.firstTextView = textView;
        // secondTextView takes the fourth argument, textView2, not the second.
        this.secondTextView = textView2;
    }
}
