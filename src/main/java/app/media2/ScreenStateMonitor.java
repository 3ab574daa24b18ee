package app.media2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Watches an activity's window for the soft keyboard opening and closing and tells the callback
 * of each change (KeyboardLayoutListener hears the layout passes).
 */
public class ScreenStateMonitor {

    public final WeakReference<Activity> activityRef;
    public final BooleanCallback callback;
    public KeyboardLayoutListener layoutListener;

    public ScreenStateMonitor(Activity activity, BooleanCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
        this.layoutListener = new KeyboardLayoutListener(this);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /** The keyboard covers more than a sixth of the window's root view. */
    public boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getHeight() - visible.height();
        return root.getHeight() > 0 && hidden > root.getHeight() / 6;
    }

    /** Stops watching the window. */
    public void release() {
        Activity activity = activityRef.get();
        if (activity != null && layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }
}
