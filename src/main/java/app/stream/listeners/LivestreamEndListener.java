/*
 * Reacts to a realtime stream-end event by reading its close reason and choosing how to end the
 * broadcast. A ban stops and releases the view model's broadcast session, clears the field and
 * notifies the view model. An error or a disconnection posts a matching runnable to the main
 * thread, and a broadcaster close does nothing here. Any other reason calls onStreamEnded on the
 * activity.
 */
package app.stream.listeners;

import com.amazonaws.ivs.broadcast.BroadcastSession;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.models.LivestreamEndedModel;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

import app.chat.listeners.JsonParser;

public final class LivestreamEndListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        if (!"".equals(event.getData())) {
            LivestreamEndedModel model = JsonParser.fromJson(event.getData(), LivestreamEndedModel.class,
                    "LiveActivity.PusherLiveEndResponse");
            // A failed parse falls back to a new LivestreamEndedModel, and its close reason then
            // picks the branch.
            String closeReason = (model == null ? new LivestreamEndedModel() : model)
                    .getCloseReason();
            ThreadUtils.MainThreadRunnable runnable;
            switch (closeReason) {
                case "banned":
                    {
                        StreamingViewModel viewModel = activity.getStreamViewModel();
                        BroadcastSession session = viewModel.broadcastSession;
                        if (session != null) {
                            session.stop();
                        }
                        // Stop comes before release, and the field is cleared afterwards, so later
                        // reads find no session.
                        BroadcastSession sessionToRelease = viewModel.broadcastSession;
                        if (sessionToRelease != null) {
                            sessionToRelease.release();
                        }
                        // Clearing the field before onStreamBanned means the view model sees no
                        // session when it is notified.
                        viewModel.broadcastSession = null;
                        viewModel.onStreamBanned();
                        return;
                    }
                // A "broadcaster" reason returns without calling onStreamEnded.
                case "broadcaster":
                    return;
                case "error":
                    runnable = new StreamErrorRunnable(activity);
                    ThreadUtils.Companion.runOnMainThread(runnable);
                    return;
                case "disconnection":
                    runnable = new StreamDisconnectedRunnable(activity);
                    ThreadUtils.Companion.runOnMainThread(runnable);
                    return;
                // Every other reason leaves the switch and reaches onStreamEnded below.
                default:
                    break;
            }
            activity.onStreamEnded();
        }
    }

    public LivestreamEndListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
