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
        // When effectView.v.disabled is set, every event returns false. ACTION_DOWN is then not
        // consumed, so the rest of that gesture never reaches this listener.
        if (!effectView.v.disabled) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                EffectActionListener listener;
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        // Events other than down, up and cancel return false and do nothing.
                        return handled;
                    }
                    // Cancel always ends the press through w() and onEffectReleased, whatever the
                    // hold-to-apply setting.
                    effectView.w();
                    listener = effectView.w;
                    if (listener != null) {
                        listener.onEffectReleased(effectView.v);
                    }
                } else {
                    // On up, a hold-to-apply effect is released the same way as on cancel; any
                    // other effect reports a click instead.
                    if (!effectView.v.isHoldToApply()) {
                        EffectActionListener clickListener = effectView.w;
                        if (clickListener != null) {
                            clickListener.onEffectClicked(effectView.v);
                        }
                    } else {
                        effectView.w();
                        listener = effectView.w;
                        if (listener != null) {
                            listener.onEffectReleased(effectView.v);
                        }
                    }
                }
            } else {
                // Only hold-to-apply effects animate on press, scaling both axes by effectView.x
                // over 200 ms.
                if (effectView.v.isHoldToApply()) {
                    ViewPropertyAnimator animator = ((BorderedImageView) effectView.v(R.id.effectImageView)).animate();
                    animator.scaleX(effectView.x);
                    animator.scaleY(effectView.x);
                    animator.setDuration(200L);
                    animator.setListener(effectView.u);
                    animator.start();
                }
            }
            handled = true;
        }
        return handled;
    }
}
