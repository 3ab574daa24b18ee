/*
 * Forwards each overridden Window.Callback method to the callback held in wrapped and swallows any
 * Exception thrown while forwarding. In that case it returns false for boolean results, null for
 * View and ActionMode results, and nothing for void methods. A null wrapped makes the call throw a
 * NullPointerException, so that case falls into the same fallback. Only touch events are also
 * copied to SdkUtils.dispatchTouchEvent.
 */
package app.tracking.steps;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.capture.util.SdkUtils;

public class WindowCallbackWrapper implements Window.Callback {

    /**
     * This field is public and can be reassigned; when it is null, each forwarding call falls back
     * to its default result.
     */
    public Window.Callback wrapped;

    public WindowCallbackWrapper(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Every boolean method here follows this pattern: the wrapped result is returned as it is, and
     * any Exception yields false, meaning the event was not handled.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        try {
            return wrapped.dispatchGenericMotionEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return wrapped.dispatchKeyEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        try {
            return wrapped.dispatchKeyShortcutEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        try {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The field is read once into a local, so the null check and the calls below all use
            // the same callback even if wrapped is reassigned meanwhile.
            Window.Callback wrapped = this.wrapped;
            if (wrapped != null) {
                boolean dispatchHandled = wrapped.dispatchTouchEvent(event);
                // SdkUtils receives the event only after the wrapped callback has handled it, and
                // the wrapped result is returned unchanged. If either call throws, false is
                // returned, and an Exception from the wrapped call means SdkUtils is skipped.
                SdkUtils.dispatchTouchEvent(event);
                return dispatchHandled;
            }
            // With no wrapped callback the event still reaches SdkUtils, and the method then
            // returns false.
            SdkUtils.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        try {
            return wrapped.dispatchTrackballEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Void callbacks follow one pattern: forward the call, and drop any Exception so it never
     * reaches the window.
     */
    @Override
    public void onActionModeFinished(ActionMode mode) {
        try {
            wrapped.onActionModeFinished(mode);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        try {
            wrapped.onActionModeStarted(mode);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        try {
            wrapped.onAttachedToWindow();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onContentChanged() {
        try {
            wrapped.onContentChanged();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        try {
            return wrapped.onCreatePanelMenu(featureId, menu);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * On failure no panel view is supplied, so null is returned.
     */
    @Override
    public View onCreatePanelView(int featureId) {
        try {
            return wrapped.onCreatePanelView(featureId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            wrapped.onDetachedFromWindow();

        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        try {
            return wrapped.onMenuItemSelected(featureId, item);
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return wrapped.onMenuOpened(featureId, menu);
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        try {
            wrapped.onPanelClosed(featureId, menu);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        try {
            return wrapped.onPreparePanel(featureId, v, menu);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onSearchRequested() {
        try {
            return wrapped.onSearchRequested();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This gives the same result as the other boolean methods, but false is returned after the
     * catch block instead of inside it.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            return wrapped.onSearchRequested(searchEvent);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {

        try {
            wrapped.onWindowAttributesChanged(attrs);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            wrapped.onWindowFocusChanged(hasFocus);

        } catch (Exception ignored) {
        }
    }

    /**
     * Returning null on failure means this callback supplies no action mode.
     */
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            return wrapped.onWindowStartingActionMode(callback);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        try {
            return wrapped.onWindowStartingActionMode(callback, type);
        } catch (Exception e) {
            return null;
        }
    }
}
