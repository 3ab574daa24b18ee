/*
 * On each click, asks the create-button holder for its listener and calls onRefresh() on it,
 * ignoring the view that was clicked.
 */
package app.discover.feed2;

import android.view.View;

public final class FeedActionsSyncListener implements View.OnClickListener {
    public final CreateButtonViewHolder host;

    public FeedActionsSyncListener(CreateButtonViewHolder createButtonViewHolder) {
        this.host = createButtonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        host.getListener().onRefresh();
    }
}
