package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import r.k.l.e0_2;
import r.k.l.k0;
import r.k.l.m0;

/**
 * Fades in the content while the snackbar slides in, then
 * restarts its timeout.
 */
public class ShowAnimatorListener extends m0 {
    public final Snackbar2 toast;

    public ShowAnimatorListener(final Snackbar2 toast) {
        this.toast = toast;
    }

    @Override
    public void c(View view) {
        // Content starts transparent and fades in after COLOR_CHANGE_DELAY. With 70 ms plus 180 ms
        // it ends at 250 ms, together with the slide.
        final SnackbarLayout layout = toast.layout;

        if (layout.messageView != null) {
            layout.messageView.setAlpha(0f);
            k0 messageAnimator = e0_2.b(layout.messageView);
            messageAnimator.a(1f);
            messageAnimator.c(Snackbar2.COLOR_CHANGE_DURATION);
            messageAnimator.g(Snackbar2.COLOR_CHANGE_DELAY);
            messageAnimator.i();
        }

        // only a visible action is faded in
        if (layout.actionView != null &&
                layout.actionView.getVisibility() == View.VISIBLE) {
            layout.actionView.setAlpha(0f);
            k0 actionAnimator = e0_2.b(layout.actionView);
            actionAnimator.a(1f);
            actionAnimator.c(Snackbar2.COLOR_CHANGE_DURATION);
            actionAnimator.g(Snackbar2.COLOR_CHANGE_DELAY);
            actionAnimator.i();
        }
    }

    @Override
    public void b(View view) {
        // Schedules the full duration again, but only if this snackbar is still the current
        // record.
        SnackbarQueue.getInstance().resumeTimeout(toast.callback);
    }
}
