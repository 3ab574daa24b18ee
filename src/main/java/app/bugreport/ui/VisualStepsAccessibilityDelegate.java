/*
 * Accessibility delegate for the visual steps view. It sets a fixed content description and adds a
 * click action whose label is a localized description of the disclaimer action.
 */
package app.bugreport.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;

import androidx.core.view.AccessibilityDelegateCompat;

public class VisualStepsAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final String description;
    public final x_2 fragment;

    public VisualStepsAccessibilityDelegate(x_2 fragment, String description) {
        this.fragment = fragment;
        this.description = description;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        // The content description comes from the constructor and replaces whatever the default
        // initialization set.
        info.unwrap().setContentDescription(description);

        final String disclaimerOfVisualSteps = fragment.j(R.string.ibg_bug_report_visual_steps_disclaimer_action_description);
        // The action reuses the standard click id, so accessibility services announce the custom
        // label for the ordinary click rather than for a new action.
        AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, disclaimerOfVisualSteps);
        info.addAction(clickAction);
    }
}
