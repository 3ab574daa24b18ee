/*
 * Gives a view a fixed label that screen readers announce as its node text.
 */
package app.bugreport.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;


/**
 * Accessibility delegate for labels.
 * Sets the label text for screen readers.
 */
public class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final String label;

    public LabelAccessibilityDelegate(String label) {
        this.label = label;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // This is set after the default initialization, so the label replaces any text that step
        // placed on the node.
        info.unwrap().setText(label);
        info.m(true);
    }
}
