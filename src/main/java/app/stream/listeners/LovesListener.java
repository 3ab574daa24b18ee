/*
 * Handles a realtime loves event. It parses the payload, passes the first entry's loves count and
 * loves amount to the view model through two runnables posted to the main thread, and then
 * compares the stored current user with the entry's sender. Only a differing sender gets an
 * animated loves view through LovesUpdateRunnable on the UI thread. Empty payloads and events
 * without entries change nothing.
 */
package app.stream.listeners;

import android.content.Context;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherLovesResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

import kotlin.collections.CollectionsKt;
import app.chat.listeners.JsonParser;
import app.stream.listeners3.AddFloatToStreamingTotal;
import app.stream.listeners3.AddIntToStreamingCounter;

public final class LovesListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        String eventData = event.getData();
        String emptyUser = "";
        if (!"".equals(eventData)) {
            PusherLovesResponse response = JsonParser.fromJson(event.getData(), PusherLovesResponse.class,
                    "LiveActivity.PusherLovesResponse.4");
            // A failed parse falls back to a new PusherLovesResponse. An event without entries is
            // skipped, since first() needs at least one entry.
            ArrayList<PostLikeLiveData> data = (response == null ? new PusherLovesResponse() : response).data;
            if (data == null || data.isEmpty()) {
                return;
            }
            StreamingViewModel model = activity.getStreamViewModel();
            int loves = CollectionsKt.first(data).getAttributes().getLoves();
            // Both counters are posted before the sender check, so the sender's own loves are
            // still passed to the view model.
            AddIntToStreamingCounter lovesUpdate = new AddIntToStreamingCounter(model, loves);
            ThreadUtils.Companion companion = ThreadUtils.Companion;
            companion.runOnMainThread(lovesUpdate);
            StreamingViewModel amountModel = activity.getStreamViewModel();
            // For example, an entry with loves 3 and lovesAmount 1.5 passes 3 to
            // AddIntToStreamingCounter and 1.5 to AddFloatToStreamingTotal.
            float lovesAmount = CollectionsKt.first(data).getAttributes().getLovesAmount();
            companion.runOnMainThread(new AddFloatToStreamingTotal(amountModel, lovesAmount));
            Context baseContext = ApplicationState.getInstance().getBaseContext();
            // The user JSON is read from the "user" key of the private "selrevel_preferences"
            // file, with an empty string when the key is absent.
            String userJson = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", "");
            User user = JsonParser.fromJson(userJson != null ? userJson : emptyUser, User.class,
                    "AndroidServiceManager.User()");
            // Only animate loves sent by someone other than the current user
            if ((user == null ? new User() : user).getUserId() != CollectionsKt.first(data).getAttributes().getUserId()) {
                // The whole list is handed over, and LovesUpdateRunnable reads only its first
                // entry.
                activity.runOnUiThread(new LovesUpdateRunnable(activity, data));
            }
        }
    }

    public LovesListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
