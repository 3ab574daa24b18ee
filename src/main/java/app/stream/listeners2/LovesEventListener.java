/*
 * Processes a Pusher loves event for the current stream. The JSON payload is parsed; the view
 * model's counter is bumped by one and the first entry's loves amount is added to its value. Then,
 * unless that first entry came from the user stored in preferences, the full entry list is passed
 * to UpdateLovesTask. All three tasks are handed to ThreadUtils.Companion.g. An empty payload
 * string, or a response with a null or empty entry list, does nothing.
 */
package app.stream.listeners2;

import android.content.Context;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherLovesResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.ui.base.ApplicationState;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

import app.chat.listeners.JsonParser;
import app.stream.listeners3.AddFloatToStreamValue;
import app.stream.listeners3.AddIntegerToStreamCounter;

import kotlin.collections.CollectionsKt;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class LovesEventListener implements SubscriptionEventListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public LovesEventListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        if (!"".equals(event.getData())) {
            PusherLovesResponse response = JsonParser.fromJson(
                    event.getData(), PusherLovesResponse.class, "LiveActivity.PusherLovesResponse.3");
            if (response == null) {
                response = new PusherLovesResponse();
            }

            ArrayList<PostLikeLiveData> lovesLiveDataArray = response.data;
            // Returning here also keeps CollectionsKt.first below from throwing
            // NoSuchElementException on an empty list.
            if (lovesLiveDataArray == null || lovesLiveDataArray.isEmpty()) {
                return;
            }

            // The counter and the amount are added for every event with entries, including the user's own
            // loves. Only the UpdateLovesTask is skipped for those.
            ThreadUtils.Companion.g(new AddIntegerToStreamCounter(fragment.getViewModel(), 1));
            // Only the first entry's amount is added, even when the event carries several; for
            // example, entries with amounts 2.5 and 1.0 add 2.5.
            float lovesAmount = CollectionsKt.first(lovesLiveDataArray).getAttributes().getLovesAmount();
            ThreadUtils.Companion.g(new AddFloatToStreamValue(fragment.getViewModel(), lovesAmount));

            // Obtain current (local) user data
            Context baseContext = ApplicationState.getInstance().getBaseContext();
            String userJson = baseContext
                    .getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", "");
            // If the stored JSON is missing or fromJson returns null, a default User is used, and
            // its id is what gets compared below.
            User user = JsonParser.fromJson(
                    userJson != null ? userJson : "",
                    User.class,
                    "AndroidServiceManager.User()");
            if (user == null) {
                user = new User();
            }

            // Skip loves sent by the current user
            if (user.getUserId() != CollectionsKt.first(lovesLiveDataArray).getAttributes().getUserId()) {
                ThreadUtils.Companion.g(new UpdateLovesTask(
                        fragment,
                        lovesLiveDataArray
                ));
            }
        }
    }
}
