package app.discover.feed2;

import android.view.View;

import app.gallery.model2.Topic;

/**
 * Reports the Topic fixed at construction to onMenuAction; a view rebound to another user needs a
 * new listener.
 */
public final class FeedHeaderUserListener implements View.OnClickListener {
    public final FeedItemMenuListener headerInteractor;
    public final Topic shortUser;

    public FeedHeaderUserListener(FeedItemMenuListener feedItemMenuListener, Topic topic) {
        this.headerInteractor = feedItemMenuListener;
        this.shortUser = topic;
    }

    @Override
    public final void onClick(View view) {
        headerInteractor.onMenuAction(shortUser);
    }
}
