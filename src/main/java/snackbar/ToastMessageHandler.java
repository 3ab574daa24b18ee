/*
 * Runs on the main looper and does the view work for snackbars. MSG_SHOW adds the layout to its
 * parent, installs a swipe behavior when that parent is a CoordinatorLayout, and slides the layout
 * in at once or after its first layout. MSG_DISMISS either hides at once or slides the layout up,
 * leaving the fade and the final hide to HideAnimatorListener.
 */
package snackbar;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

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

                if (layout.getParent() == null) {
                    // add the view to the parent
                    final ViewGroup.LayoutParams params = layout.getLayoutParams();
                    // The layout was inflated against its parent, so its params are
                    // CoordinatorLayout ones only when that parent is a CoordinatorLayout; other
                    // parents get no swipe support.
                    if (params instanceof CoordinatorLayout.LayoutParams) {
                        final SwipeDismissBehavior behavior =
                                new SnackbarSwipeBehavior(snackbar2.callback);
                        // The layout starts fading once it is swiped 10% of its width and is fully
                        // faded at 60%.
                        behavior.setStartAlphaSwipeDistance(0.1f);
                        behavior.setEndAlphaSwipeDistance(0.6f);
                        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
                        behavior.setListener(new SwipeDismissListener(snackbar2));
                        ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
                    }
                    snackbar2.parent.addView(layout);
                }

                // Set on every show, so a later detach of the layout from its window hides this
                // toast.
                layout.setOnAttachStateChangeListener(new AttachStateListener(snackbar2));

                // An unmeasured layout has height 0, and animateIn offsets by the height, so it
                // waits for LayoutChangeListener.
                if (ViewCompat.isLaidOut(layout)) {
                    snackbar2.animateIn();
                } else {
                    // Otherwise, wait for the layout before animating in
                    layout.setOnLayoutChangeListener(new LayoutChangeListener(snackbar2));
                }
                return true;
            case Snackbar2.MSG_DISMISS:
                snackbar2 = (Snackbar2) message.obj;
                final int reason = message.arg1;

                // An invisible layout is removed without animation.
                if (snackbar2.layout.getVisibility() != View.VISIBLE) {
                    snackbar2.hide(reason);
                    return true;
                }

                boolean hasDrag = false;
                final ViewGroup.LayoutParams params = snackbar2.layout.getLayoutParams();
                if (params instanceof CoordinatorLayout.LayoutParams) {
                    final CoordinatorLayout.Behavior behavior =
                            ((CoordinatorLayout.LayoutParams) params).getBehavior();
                    if (behavior instanceof SwipeDismissBehavior) {
                        // a non-idle drag state means the view is being swiped
                        hasDrag = ((SwipeDismissBehavior) behavior).getDragState() != SwipeDismissBehavior.STATE_IDLE;
                    }
                }

                // A swipe in progress is already moving the view, so it is hidden at once instead
                // of also sliding up.
                if (hasDrag) {
                    snackbar2.hide(reason);
                    return true;
                }
                final ViewPropertyAnimatorCompat animlyListener =
                        ViewCompat.animate(snackbar2.layout);
                // Moves up by its own height, out past the top of the parent, over 250 ms.
                animlyListener.translationY(-snackbar2.layout.getHeight());
                animlyListener.setInterpolator(Snackbar2.interpolator);
                animlyListener.setDuration(Snackbar2.CHANGE_DURATION);
                final HideAnimatorListener hideListener = new HideAnimatorListener(snackbar2, reason);
                animlyListener.setListener(hideListener);
                animlyListener.start();
                return true;
        }
        return false;
    }
}
