/*
 * Each click reaches the holder's listener as onCreateClicked(); the listener is read from the
 * holder on every click and the clicked view is ignored.
 */
package app.discover.feed2;

import android.view.View;

public final class FeedActionsHostListener implements View.OnClickListener {
    public final CreateButtonViewHolder host;

    public FeedActionsHostListener(CreateButtonViewHolder createButtonViewHolder) {
        this.host = createButtonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        host.getListener().onCreateClicked();
    }
}
