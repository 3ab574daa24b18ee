/*
 * Holds a constraint-layout root and its button. The constructor also accepts a seekbar
 * background, current-time text and image, but keeps none of them.
 */
package video.effects.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlsBinding {
    public final AppCompatButton button;
    public final ConstraintLayout root;

    public ControlsBinding(ConstraintLayout rootView, AppCompatButton button, ConstraintLayout seekbarBackground, TextView seekbarCurrentTime, ImageView seekbarImage) {
        this.root = rootView;
        this.button = button;
    }
}
