/*
 * Responds to every Pusher event on its channel by handing a ShowReloadButtonTask2 for the feed
 * fragment to ThreadUtils.Companion.g. The event's name and payload are never read, so any event
 * triggers the task.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class StreamsFeedStateObserver implements SubscriptionEventListener {
    public final StreamsFeedFragment feedFragment;

    public StreamsFeedStateObserver(StreamsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        ThreadUtils.Companion.g(new ShowReloadButtonTask2(feedFragment));
    }
}
