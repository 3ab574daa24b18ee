/*
 * On each realtime event with a non-empty payload, posts a DecrementStreamViewers with an amount
 * of 1 on the activity's view model to the main thread. The payload is never parsed; only whether
 * it is empty is checked.
 */
package app.stream.listeners;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import app.stream.listeners3.DecrementStreamViewers;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StreamStartListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        if (!"".equals(event.getData())) {
            StreamingViewModel model = activity.getStreamViewModel();
            // Each event counts once, so three events post three runnables that each carry 1.
            DecrementStreamViewers viewersUpdate = new DecrementStreamViewers(model, 1);
            ThreadUtils.Companion.runOnMainThread(viewersUpdate);
        }
    }

    public StreamStartListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
