package app.discover.feed2;

import android.view.View;

/**
 * Forwards every click to actionsListener.onCreateMisabexClick() on the holder; the clicked view is
 * ignored.
 */
public final class FeedActionsTapListener implements View.OnClickListener {
    public final CreateButtonViewHolder host;

    public FeedActionsTapListener(CreateButtonViewHolder createButtonViewHolder) {
        this.host = createButtonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        host.getListener().onCancelled();
    }
}
