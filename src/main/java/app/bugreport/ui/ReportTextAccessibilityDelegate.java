package app.bugreport.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;


/**
 * Accessibility delegate for report text.
 * Sets the report text as the node text for screen readers.
 */
public class ReportTextAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final DestinationRadiusProperty property;

    public ReportTextAccessibilityDelegate(DestinationRadiusProperty property) {
        this.property = property;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // With a null property the node keeps its default text, but m(true) is still applied.
        if (property != null) {
            info.unwrap().setText(property.getText());
        }
        info.m(true);
    }
}
