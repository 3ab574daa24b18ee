/*
 * Marks the host view's node as important for accessibility.
 */
package app.chat.ui.message;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Objects;

public class ImportantForAccessibilityDelegate extends AccessibilityDelegateCompat {
    public ImportantForAccessibilityDelegate() {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // A null info throws NullPointerException here.
        Objects.requireNonNull(info);
        // setImportantForAccessibility exists on the platform node info only from API 24 (N), so
        // older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info.unwrap().setImportantForAccessibility(true);
        }
    }

}
