package app.bugreport.ui;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.x_2;

import r.k.l.s0.c;

/**
 * Accessibility delegate for the expand description button.
 * Provides custom accessibility information for screen readers.
 */
public class ExpandDescriptionAccessibilityDelegate extends r.k.l.f {
    public final x_2 fragment;

    /**
     * Creates a new ExpandDescriptionAccessibilityDelegate for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public ExpandDescriptionAccessibilityDelegate(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        // super fills the default node info first; the text set afterwards then replaces any
        // default text with the expand-description string resource.
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Set the text that will be announced by screen readers
        info.a_4.setText(fragment.j(R.string.ibg_bug_report_arrow_handler_expand_description));
    }
}
