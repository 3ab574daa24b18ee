/*
 * Drives the end of a snackbar's exit. ToastMessageHandler gives this listener to the slide-out
 * animation. As the slide starts, it fades the message and any visible action to transparent. When
 * the slide ends, it calls Snackbar2.hide with the stored reason, which frees the queue slot and
 * removes the layout from its parent.
 */
package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Fades out the content while the snackbar slides out, then hides it.
 */
public class HideAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final Snackbar2 toast;
    /**
     * Dismiss reason carried from the MSG_DISMISS message through to hide.
     */
    public final int reason;

    public HideAnimatorListener(final Snackbar2 toast, final int reason) {
        this.toast = toast;
        this.reason = reason;
    }

    @Override
    public void onAnimationStart(View view) {
        final SnackbarLayout layout = toast.layout;

        // fade out the message and the visible action
        if (layout.messageView != null) {
            layout.messageView.setAlpha(1f);
            ViewPropertyAnimatorCompat messageAnimator = ViewCompat.animate(layout.messageView);
            messageAnimator.alpha(0f);
            // The fade runs 180 ms with no delay inside the 250 ms slide, so the text is gone
            // about 70 ms before the slide finishes.
            messageAnimator.setDuration(Snackbar2.COLOR_CHANGE_DURATION);
            messageAnimator.setStartDelay(0);
            messageAnimator.start();
        }

        if (layout.actionView != null && layout.actionView.getVisibility() == View.VISIBLE) {
            layout.actionView.setAlpha(1f);
            ViewPropertyAnimatorCompat actionAnimator = ViewCompat.animate(layout.actionView);
            actionAnimator.alpha(0f);
            actionAnimator.setDuration(Snackbar2.COLOR_CHANGE_DURATION);
            actionAnimator.setStartDelay(0);
            actionAnimator.start();
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        toast.hide(reason);
    }
}
