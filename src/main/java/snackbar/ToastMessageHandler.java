package snackbar;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import r.k.l.e0_2;
import r.k.l.k0;

/**
 * The message handler.
 */
public class ToastMessageHandler implements Handler.Callback {
    @Override
    public boolean handleMessage(final Message message) {
        switch (message.what) {
            case Snackbar2.MSG_SHOW:
                Snackbar2 snackbar2 = (Snackbar2) message.obj;

                final SnackbarLayout layout = snackbar2.layout;

                // The behavior is installed and the view added only on first show. Adding a layout
                // that already has a parent would throw.
                if (layout.getParent() == null) {
                    // add the view to the parent
                    final ViewGroup.LayoutParams params = layout.getLayoutParams();
                    if (params instanceof CoordinatorLayout.f) {
                        final SwipeDismissBehavior behavior =
                                new SnackbarSwipeBehavior(snackbar2.callback);
                        behavior.f = SwipeDismissBehavior.C(0.0f, 0.1f, 1.0f);
                        behavior.g = SwipeDismissBehavior.C(0.0f, 0.6f, 1.0f);
                        behavior.d_3 = 0;
                        // Swipe-to-dismiss goes through SwipeDismissListener, which dismisses with
                        // DISMISS_EVENT_SWIPE.
                        behavior.b = new SwipeDismissListener(snackbar2);
                        ((CoordinatorLayout.f) params).b(behavior);
                    }
                    snackbar2.parent.addView(layout);
                }

                // A new listener is set on every show, replacing the one from any earlier show.
                layout.setOnAttachStateChangeListener(new AttachStateListener(snackbar2));

                if (e0_2.g_2.c(layout)) {
                    snackbar2.animateIn();
                } else {
                    // Otherwise, wait for the layout before animating in
                    layout.setOnLayoutChangeListener(new LayoutChangeListener(snackbar2));
                }
                return true;
            case Snackbar2.MSG_DISMISS:
                snackbar2 = (Snackbar2) message.obj;
                final int reason = message.arg1;

                // An invisible snackbar is hidden at once, without the slide-out.
                if (snackbar2.layout.getVisibility() != View.VISIBLE) {
                    snackbar2.hide(reason);
                    return true;
                }

                boolean hasDrag = false;
                final ViewGroup.LayoutParams params = snackbar2.layout.getLayoutParams();
                if (params instanceof CoordinatorLayout.f) {
                    final CoordinatorLayout.c behavior =
                            ((CoordinatorLayout.f) params).a_4;
                    if (behavior instanceof SwipeDismissBehavior) {
                        final r.m.b.e vd = ((SwipeDismissBehavior) behavior).a_4;
                        // a non-idle drag state means the view is being swiped
                        hasDrag = (vd != null ? vd.a_4 : 0) != 0;
                    }
                }

                // While a drag is in progress the slide-out is skipped and the view is hidden
                // directly.
                if (hasDrag) {
                    snackbar2.hide(reason);
                    return true;
                }
                final k0 animlyListener =
                        e0_2.b(snackbar2.layout);
                // The target mirrors the start position animateIn uses, minus the layout height.
                animlyListener.k(-snackbar2.layout.getHeight());
                animlyListener.d(Snackbar2.interpolator);
                animlyListener.c(Snackbar2.CHANGE_DURATION);
                // HideAnimatorListener passes this same reason on to hide.
                final HideAnimatorListener hideListener = new HideAnimatorListener(snackbar2, reason);
                final View view = animlyListener.a.get();
                // The listener is attached only while the view is still reachable; the animation
                // is started either way.
                if (view != null) {
                    animlyListener.f(view, hideListener);
                }
                animlyListener.i();
                return true;
        }
        // Unknown what values return false.
        return false;
    }
}
