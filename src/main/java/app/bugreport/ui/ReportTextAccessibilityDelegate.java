package app.bugreport.ui;

import android.view.View;

import r.k.l.s0.c;

/**
 * Accessibility delegate for report text.
 * Sets the report text as the node text for screen readers.
 */
public class ReportTextAccessibilityDelegate extends r.k.l.f {
    public final DestinationRadiusProperty property;

    public ReportTextAccessibilityDelegate(DestinationRadiusProperty property) {
        this.property = property;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // With a null property the node keeps its default text, but m(true) is still applied.
        if (property != null) {
            info.a_4.setText(property.getText());
        }
        info.m(true);
    }
}
