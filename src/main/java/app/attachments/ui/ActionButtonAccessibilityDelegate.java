/*
 * Accessibility delegate that keeps the default node setup and then adds a role description extra
 * of "Button", so screen readers announce the view as a button.
 */
package app.attachments.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

public class ActionButtonAccessibilityDelegate extends AccessibilityDelegateCompat {

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.unwrap().getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", "Button");
    }
}
