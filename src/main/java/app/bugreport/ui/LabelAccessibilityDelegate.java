package app.bugreport.ui;

import android.view.View;

import r.k.l.s0.c;

/**
 * Accessibility delegate for labels.
 * Sets the label text for screen readers.
 */
public class LabelAccessibilityDelegate extends r.k.l.f {
    public final String label;

    public LabelAccessibilityDelegate(String label) {
        this.label = label;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Set after super so the fixed label replaces any default node text.
        info.a_4.setText(label);
        info.m(true);
    }
}
