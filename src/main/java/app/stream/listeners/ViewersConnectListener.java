/*
 * Handles a realtime viewers-connect event. It parses the payload, takes the viewer count from the
 * first entry and posts a SetStreamViewers carrying that count for the view model to the main
 * thread. Events with an empty payload do nothing.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.PusherViewersConnectLiveResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import ly.img.android.pesdk.utils.ThreadUtils;

import kotlin.collections.CollectionsKt;
import app.chat.listeners.JsonParser;
import app.stream.listeners3.SetStreamViewers;

public final class ViewersConnectListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        if (!"".equals(event.getData())) {
            PusherViewersConnectLiveResponse response = JsonParser.fromJson(event.getData(),
                    PusherViewersConnectLiveResponse.class, "LiveActivity.PusherViewersConnectLiveStatusResponse");
            // Swapping in a new response lets the data check below run without a null check on the
            // response itself.
            PusherViewersConnectLiveResponse connectResponse = response == null
                    ? new PusherViewersConnectLiveResponse()
                    : response;
            StreamingViewModel model = activity.getStreamViewModel();
            // Only the first entry's count is used, and any later entries are ignored. A failed
            // parse uses a default response, and an empty list is ignored.
            if (connectResponse.data == null || connectResponse.data.isEmpty()) {
                return;
            }
            // For example, entries carrying 12 and 15 viewers post 12.
            int countViewers = CollectionsKt.first(connectResponse.getData()).getAttributes().getCountViewers();
            SetStreamViewers viewersUpdate = new SetStreamViewers(model, countViewers);
            // The count is set as a total in one step, unlike StreamStartListener, which posts a
            // step of 1 per event.
            ThreadUtils.Companion.runOnMainThread(viewersUpdate);
        }
    }

    public ViewersConnectListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
