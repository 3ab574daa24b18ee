/*
 * Holds a progress layout's root, an image, a circular Material progress indicator and a text view
 * as final fields, copied once from views the caller supplies.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final CircularProgressIndicator progressIndicator;
    public final TextView textView;

    /**
     * It does no lookup or checking, so a null argument simply leaves that field null.
     */
    public ProgressBinding(ConstraintLayout constraintLayout, ImageView imageView, CircularProgressIndicator circularProgressIndicator, TextView textView) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.progressIndicator = circularProgressIndicator;
        this.textView = textView;
    }
}
