package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * A new livestream on the feed channel reloads the feed. The payload is never read.
 */
public final class FeedRefreshEventListener implements SubscriptionEventListener {
    public final StreamsFeedFragment feedFragment;

    public FeedRefreshEventListener(StreamsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        ThreadUtils.Companion.runOnMainThread(new RefreshStreamsFeedTask(feedFragment));
    }
}
