/*
 * Responds to every Pusher event on its channel by scheduling a ShowReloadButtonTask for the feed
 * fragment on the main thread. The event's name and payload are never read, so any event shows the
 * reload button.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class FeedEventListener implements SubscriptionEventListener {
    public final StreamsFeedFragment feedFragment;

    public FeedEventListener(StreamsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        ThreadUtils.Companion.runOnMainThread(new ShowReloadButtonTask(feedFragment));
    }
}
