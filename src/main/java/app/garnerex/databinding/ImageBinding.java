/*
 * Holds the root ConstraintLayout of a layout that contains an image view and a text label.
 */
package app.garnerex.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageBinding {
    public final ConstraintLayout rootView;

    public ImageBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView labelView) {
        this.rootView = rootView;
    }
}
