/*
 * Toggles the expandable text group passed in at construction on every click. The clicked view is
 * not consulted, so one instance can be attached to several views of that group.
 */
package app.discover.feed2;

import android.view.View;

import com.selrevel.utils.customviews.CustomExpandableTextViewGroup;

public final class ExpandableTextExpandListener implements View.OnClickListener {
    public final CustomExpandableTextViewGroup group;

    public ExpandableTextExpandListener(CustomExpandableTextViewGroup customExpandableTextViewGroup) {
        this.group = customExpandableTextViewGroup;
    }

    @Override
    public final void onClick(View view) {
        group.toggle();
    }
}
