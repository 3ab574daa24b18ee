package app.bugreport.ui;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;


/**
 * Accessibility delegate for the expand description button.
 * Provides custom accessibility information for screen readers.
 */
public class ExpandDescriptionAccessibilityDelegate extends AccessibilityDelegateCompat {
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
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // super fills the default node info first; the text set afterwards then replaces any
        // default text with the expand-description string resource.
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Set the text that will be announced by screen readers
        info.unwrap().setText(fragment.j(R.string.ibg_bug_report_arrow_handler_expand_description));
    }
}
