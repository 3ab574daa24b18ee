/*
 * Drives the end of a snackbar's entry. Snackbar2.animateIn attaches this listener to the
 * slide-in. During the slide it fades the message and the visible action in, and once the slide
 * ends it asks SnackbarQueue to start the display timeout.
 */
package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Fades in the content while the snackbar slides in, then
 * restarts its timeout.
 */
public class ShowAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final Snackbar2 toast;

    public ShowAnimatorListener(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationStart(View view) {
        final SnackbarLayout layout = toast.layout;

        if (layout.messageView != null) {
            // Set to 0 first so the fade always starts from fully transparent.
            layout.messageView.setAlpha(0f);
            ViewPropertyAnimatorCompat messageAnimator = ViewCompat.animate(layout.messageView);
            messageAnimator.alpha(1f);
            messageAnimator.setDuration(Snackbar2.COLOR_CHANGE_DURATION);
            // A 70 ms delay plus a 180 ms duration ends the fade at 250 ms, the moment the 250 ms
            // slide-in finishes.
            messageAnimator.setStartDelay(Snackbar2.COLOR_CHANGE_DELAY);
            messageAnimator.start();
        }

        // only a visible action is faded in
        if (layout.actionView != null &&
                layout.actionView.getVisibility() == View.VISIBLE) {
            layout.actionView.setAlpha(0f);
            ViewPropertyAnimatorCompat actionAnimator = ViewCompat.animate(layout.actionView);
            actionAnimator.alpha(1f);
            actionAnimator.setDuration(Snackbar2.COLOR_CHANGE_DURATION);
            actionAnimator.setStartDelay(Snackbar2.COLOR_CHANGE_DELAY);
            actionAnimator.start();
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        // The timeout is counted from full visibility; resumeTimeout schedules it only while this
        // toast's callback is the queue's current record.
        SnackbarQueue.getInstance().resumeTimeout(toast.callback);
    }
}
