/*
 * Swipe-to-dismiss behavior for the snackbar layout that also ties touches to the queue timeout. A
 * press inside the layout pauses the timeout, and a release or cancel restarts it in full. The
 * swipe itself is left to SwipeDismissBehavior.
 */
package snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Swipe behavior that pauses the snackbar timeout while it is touched.
 */
public final class SnackbarSwipeBehavior extends SwipeDismissBehavior {
    public SnackbarCallback listener;

    public SnackbarSwipeBehavior(final SnackbarCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean canSwipeDismissView(View child) {
        return child instanceof SnackbarLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final View child, final MotionEvent event) {
        final SnackbarLayout snackbarLayout = (SnackbarLayout) child;

        // Touches outside the layout leave the timeout alone but still reach the swipe logic
        // below.
        if (parent.isPointInChildBounds(snackbarLayout, (int) event.getX(), (int) event.getY())) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    SnackbarQueue.getInstance().pauseTimeout(listener);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    SnackbarQueue.getInstance().extendTimeout(listener);
                    break;
            }
        }
        // Always delegates, so swiping works whatever the timeout handling did.
        return super.onInterceptTouchEvent(parent, snackbarLayout, event);
    }
}
