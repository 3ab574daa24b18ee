/*
 * When run, queries the expandable group for its height, then fetches the group's inner TextView
 * and queries its height, leaving the group, the view and their text unchanged.
 */
package app.discover.feed2;

import android.widget.TextView;

import com.selrevel.utils.customviews.CustomExpandableTextViewGroup;

public final class ExpandableTextMeasureRunnable implements Runnable {
    public final CustomExpandableTextViewGroup group;

    public ExpandableTextMeasureRunnable(CustomExpandableTextViewGroup customExpandableTextViewGroup) {
        this.group = customExpandableTextViewGroup;
    }

    @Override
    public final void run() {
        // The measured heights are read but not used
        group.getHeight();
        TextView tv = group.getTv();
        tv.getHeight();
    }
}
