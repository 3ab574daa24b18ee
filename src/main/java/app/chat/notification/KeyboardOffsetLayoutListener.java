/*
 * Runs on each global layout of the activity's window. It sets the notification view's bottom
 * margin to the height the visible display frame leaves uncovered at the bottom of the decor.
 */
package app.chat.notification;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Keeps the shown notification above whatever covers the window's bottom (the keyboard). */
public class KeyboardOffsetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final InAppNotificationView notificationView;
    public final Activity activity;

    public KeyboardOffsetLayoutListener(InAppNotificationView notificationView, Activity activity) {
        this.notificationView = notificationView;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View view = notificationView.notificationViewRef != null ? (View) notificationView.notificationViewRef.get() : null;
        // A missing view, a view from another activity, or params without margins leave nothing to
        // adjust.
        if (view == null || view.getContext() != activity || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // For example, a 2000 px decor whose visible frame ends at 1200 gives 800. The result is
        // clamped at 0 when the frame reaches past the decor.
        int covered = Math.max(0, decor.getHeight() - visible.bottom);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A bottom of 0 means no frame is known yet. The margin is only written when it changes,
        // since setLayoutParams asks for another layout that calls this listener again.
        if (visible.bottom > 0 && params.bottomMargin != covered) {
            params.bottomMargin = covered;
            view.setLayoutParams(params);
        }
    }
}
