/*
 * Handles a realtime deleted-comment event. It parses the payload, posts an
 * IncrementStreamCounterB built on the activity's view model to the main thread, and then reads
 * the stored current user from shared preferences. When that user's id differs from the user id on
 * the first deleted comment, a DeletedCommentRunnable runs on the UI thread. Events with an empty
 * payload do nothing.
 */
package app.stream.listeners;

import android.content.Context;

import app.chat.listeners.JsonParser;
import app.stream.listeners3.IncrementStreamCounterB;

import com.selrevel.core.models.User;
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.selrevel.refactor.stream.viewmodels.StreamingViewModel;
import com.selrevel.ui.base.ApplicationState;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class DeleteCommentListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        String eventData = event.getData();
        String emptyUser = "";
        if (!"".equals(eventData)) {
            PusherDeleteCommentResponse response = JsonParser.fromJson(event.getData(), PusherDeleteCommentResponse.class,
                    "LiveActivity.PusherDeleteCommentResponse.3");
            // A failed parse falls back to a new PusherDeleteCommentResponse, so getData() always
            // has an object to call on.
            ArrayList<CommentsLiveData> data = (response == null ? new PusherDeleteCommentResponse() : response)
                    .getData();
            StreamingViewModel model = activity.getViewModel();
            IncrementStreamCounterB counterUpdate = new IncrementStreamCounterB(model);
            // The counter update is posted before the user check, so it happens whoever deleted
            // the comment.
            ThreadUtils.Companion.runOnMainThread(counterUpdate);
            Context baseContext = ApplicationState.getInstance().getBaseContext();
            // The current user is stored as JSON under the "user" key of the private
            // "selrevel_preferences" file, with an empty string returned when the key is absent.
            String userJson = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", "");
            // The null check covers getString returning null, and a null result from fromJson is
            // replaced below by a new User.
            User user = JsonParser.fromJson(userJson != null ? userJson : emptyUser, User.class,
                    "AndroidServiceManager.User()");
            // Only react to comments deleted by someone other than the current user
            if ((user == null ? new User() : user).getId() != CollectionsKt.first(data).getAttributes().getUserId()) {
                activity.runOnUiThread(new DeletedCommentRunnable(activity));
            }
        }
    }

    public DeleteCommentListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
