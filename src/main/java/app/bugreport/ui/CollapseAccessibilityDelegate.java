/*
 * Accessibility delegate that replaces a view's node text with the localized collapse-handle
 * description. The description is looked up through the fragment each time node info is
 * initialized, after the default setup has run.
 */
package app.bugreport.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;

import androidx.core.view.AccessibilityDelegateCompat;

public class CollapseAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final x_2 fragment;

    public CollapseAccessibilityDelegate(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        final String collapseButtonText = fragment.j(R.string.ibg_bug_report_arrow_handler_collapse_description);
        // The text is written on the unwrapped platform node, which overrides whatever text the
        // default initialization set.
        info.unwrap().setText(collapseButtonText);
    }

}
