package snackbar;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import r.k.l.e0_2;
import r.k.l.k0;
import r.k.l.m0;

/**
 * Fades out the content while the snackbar slides out, then hides it.
 */
public class HideAnimatorListener extends m0 {
    public final Snackbar2 toast;
    public final int reason;

    public HideAnimatorListener(final Snackbar2 toast, final int reason) {
        this.toast = toast;
        this.reason = reason;
    }

    @Override
    public void c(View view) {
        // Both views start fully opaque and fade with no delay over COLOR_CHANGE_DURATION, 180 ms,
        // which is shorter than the 250 ms slide.
        final SnackbarLayout layout = toast.layout;

        // fade out the message and the visible action
        if (layout.messageView != null) {
            layout.messageView.setAlpha(1f);
            k0 messageAnimator = e0_2.b(layout.messageView);
            messageAnimator.a(0f);
            messageAnimator.c(Snackbar2.COLOR_CHANGE_DURATION);
            messageAnimator.g(0);
            messageAnimator.i();
        }

        // A hidden action is left untouched, so its alpha stays as it was.
        if (layout.actionView != null && layout.actionView.getVisibility() == View.VISIBLE) {
            layout.actionView.setAlpha(1f);
            k0 actionAnimator = e0_2.b(layout.actionView);
            actionAnimator.a(0f);
            actionAnimator.c(Snackbar2.COLOR_CHANGE_DURATION);
            actionAnimator.g(0);
            actionAnimator.i();
        }
    }

    @Override
    public void b(View view) {
        // The reason is the one carried in arg1 of the dismiss message; hide detaches the layout
        // and promotes the next record.
        toast.hide(reason);
    }
}
