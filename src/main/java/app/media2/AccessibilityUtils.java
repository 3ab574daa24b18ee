/*
 * Reports whether Android accessibility services are on and sends spoken announcements through the
 * accessibility manager. Both methods fetch the manager from the context held by ContextProvider2,
 * so a null context makes the check return false and the announcement do nothing.
 */
package app.media2;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import app.core.ContextProvider2;

public final class AccessibilityUtils {
    public static final boolean isAccessibilityEnabled() {
        boolean enabled;
        Context context = ContextProvider2.getContext();
        // A null context or a missing accessibility service both lead to false rather than an
        // exception.
        AccessibilityManager accessibilityManager = (AccessibilityManager) (context == null ? null : context.getSystemService("accessibility"));
        if (accessibilityManager == null) {
            enabled = false;
        } else {
            enabled = accessibilityManager.isEnabled();
        }
        return enabled;
    }

    public static final void announce(String message) {
        Integer sdkVersion;
        Object systemService;
        boolean canAnnounce = false;
        // Announcements go out only on API 16 or later and only while accessibility is enabled;
        // otherwise sdkVersion stays null and nothing is built or sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isAccessibilityEnabled()) {
            canAnnounce = true;
        }
        if (canAnnounce) {
            sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
        } else {
            sdkVersion = null;
        }
        if (sdkVersion != null) {
            sdkVersion.intValue();
            // TYPE_ANNOUNCEMENT events carry their spoken text in the event's text list, so the
            // message is added there before sending.
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            if (event != null) {
                event.getText().add(message);
                // The manager is looked up again here, so a context that is null at this point
                // skips sending without error.
                Context context = ContextProvider2.getContext();
                if (context != null) {
                    systemService = context.getSystemService("accessibility");
                } else {
                    systemService = null;
                }
                AccessibilityManager accessibilityManager = (AccessibilityManager) systemService;
                if (accessibilityManager != null) {
                    accessibilityManager.sendAccessibilityEvent(event);
                }
            }
        }
    }
}
