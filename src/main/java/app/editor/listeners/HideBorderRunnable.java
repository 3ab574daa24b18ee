package app.editor.listeners;

import com.fenriro.sdk.core.ui.widget.BorderedImageView;
import com.fenriro.sdk.veui.ui.widget.ActionableEffectView;
import com.selrevel.R;

/**
 * Hides the border of the effect image of an {@link ActionableEffectView}.
 */
public final class HideBorderRunnable implements Runnable {

    /**
     * Refers to {@link ActionableEffectView}
     */
    private final ActionableEffectView effectView;

    /**
     * Only the view is stored here; the effect image is looked up and cast to BorderedImageView
     * each time run() executes.
     */
    public HideBorderRunnable(ActionableEffectView effectView) {
        this.effectView = effectView;
    }

    /**
     * Hide the border of the effect image
     */
    @Override
    public void run() {
        ((BorderedImageView) effectView.findViewById(R.id.effectImageView)).setDrawBorder(false);
    }
}
