package app.bugreport.ui;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.x_2;

import r.k.l.f;
import r.k.l.s0.c;

/**
 * Accessibility delegate that sets the node text of the collapse handle from its string resource.
 */
public class CollapseAccessibilityDelegate extends f {

    public final x_2 fragment;

    public CollapseAccessibilityDelegate(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, c info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        final String collapseButtonText = fragment.j(R.string.ibg_bug_report_arrow_handler_collapse_description);
        info.a_4.setText(collapseButtonText);
    }

}
