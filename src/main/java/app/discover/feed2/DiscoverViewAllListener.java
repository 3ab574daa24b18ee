/*
 * Runs the view-all callback given at construction on each click, ignoring which view was clicked
 * and discarding whatever the callback returns.
 */
package app.discover.feed2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DiscoverViewAllListener implements View.OnClickListener {
    public final Function0 onViewAllClick;

    public DiscoverViewAllListener(Function0 onViewAllClick) {
        this.onViewAllClick = onViewAllClick;
    }

    @Override
    public final void onClick(View view) {
        onViewAllClick.invoke();
    }
}
