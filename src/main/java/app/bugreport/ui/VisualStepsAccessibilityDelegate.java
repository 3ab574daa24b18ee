package app.bugreport.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.x_2;

import r.k.l.f;
import r.k.l.s0.c;

/**
 * Accessibility delegate that announces the given description and gives the click action a label.
 */
public class VisualStepsAccessibilityDelegate extends f {

    public final String description;
    public final x_2 fragment;

    public VisualStepsAccessibilityDelegate(x_2 fragment, String description) {
        this.fragment = fragment;
        this.description = description;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        info.a_4.setContentDescription(description);

        final String disclaimerOfVisualSteps = fragment.j(R.string.ibg_bug_report_visual_steps_disclaimer_action_description);
        // Gives the standard click action a custom label taken from the visual-steps disclaimer
        // string.
        c.a clickAction = new c.a(AccessibilityNodeInfo.ACTION_CLICK, disclaimerOfVisualSteps);
        info.a_4.addAction((AccessibilityNodeInfo.AccessibilityAction) clickAction.a);
    }
}
