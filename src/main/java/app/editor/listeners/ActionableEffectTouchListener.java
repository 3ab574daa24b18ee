package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.fenriro.sdk.core.ui.widget.BorderedImageView;
import com.fenriro.sdk.veui.ui.widget.ActionableEffectView;
import com.selrevel.R;

/**
 * Touch listener of an {@link ActionableEffectView}: scales the effect image on press and
 * notifies the effect listener on release or cancel.
 */
public final class ActionableEffectTouchListener implements View.OnTouchListener {

    /**
     * Refers to {@link ActionableEffectView}
     */
    private final ActionableEffectView effectView;

    public ActionableEffectTouchListener(ActionableEffectView effectView) {
        this.effectView = effectView;
    }

    /**
     * Handles touches on the effect view
     *
     * @param view Received {@link View}
     * @param event Handled {@link MotionEvent}
     * @return whether the event was consumed
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        // While the effect view is disabled, every event returns false. ACTION_DOWN is then not
        // consumed, so the rest of that gesture never reaches this listener.
        if (effectView.isEnabled()) {
            int action = event.getAction();
            // Visual and time effects (2001, 2002) are applied while held; masks (1001) on a click.
            boolean holdToApply = effectView.getEffect().getTypeId() != 1001;
            EffectActionCallback listener = effectView.getCallback();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Events other than down, up and cancel return false and do nothing.
                        return handled;
                    }
                    // Cancel always ends the press through animateScale and onEffectRemoved,
                    // whatever the hold-to-apply setting.
                    effectView.animateScale();
                    if (listener != null) {
                        listener.onEffectRemoved(effectView.getEffect());
                    }
                } else {
                    // On up, a hold-to-apply effect is released the same way as on cancel; any
                    // other effect reports a click instead.
                    if (!holdToApply) {
                        if (listener != null) {
                            listener.onEffectSelected(effectView.getEffect());
                        }
                    } else {
                        effectView.animateScale();
                        if (listener != null) {
                            listener.onEffectRemoved(effectView.getEffect());
                        }
                    }
                }
            } else {
                // Only hold-to-apply effects animate on press, scaling both axes to the pressed
                // scale over 200 ms.
                if (holdToApply) {
                    ViewPropertyAnimator animator = ((BorderedImageView) effectView.findViewById(R.id.effectImageView)).animate();
                    animator.scaleX(effectView.getPressedScale());
                    animator.scaleY(effectView.getPressedScale());
                    animator.setDuration(200L);
                    animator.setListener(effectView.getTouchHandler());
                    animator.start();
                }
            }
            handled = true;
        }
        return handled;
    }
}
