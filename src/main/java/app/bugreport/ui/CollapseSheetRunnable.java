package app.bugreport.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;

/**
 * Hides the add-attachment view of the hosting fragment and expands
 * its {@link BottomSheetBehavior}.
 */
public class CollapseSheetRunnable implements Runnable {

    public final x_2 reportingFragment;

    /**
     * @param host the hosting fragment
     */
    public CollapseSheetRunnable(x_2 host) {
        reportingFragment = host;
    }

    @Override
    public void run() {
        // The root view or the attachment view may be absent; the sheet is still handled after
        // that.
        if (reportingFragment.b_3 != null &&
                reportingFragment.b_3.findViewById(R.id.instabug_add_attachment) != null) {
            reportingFragment.b_3.findViewById(R.id.instabug_add_attachment).setVisibility(View.GONE);
        }
        if (reportingFragment.q != null) {
            // Nothing is expanded while q is null.
            reportingFragment.q.N(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
