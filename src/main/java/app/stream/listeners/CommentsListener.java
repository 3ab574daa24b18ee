/*
 * Receives a realtime channel event whose payload holds a comment list, parses it as a
 * PusherDeleteCommentResponse and hands the list to a CommentsUpdateRunnable that runs on the
 * activity's UI thread. Events with an empty payload are ignored.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

import app.chat.listeners.JsonParser;

public final class CommentsListener implements SubscriptionEventListener {
    public final StreamingActivity activity;

    @Override
    public final void onEvent(PusherEvent event) {
        StreamingActivity activity = this.activity;
        // An empty payload string skips parsing entirely.
        if (!"".equals(event.getData())) {
            PusherDeleteCommentResponse response = JsonParser.fromJson(event.getData(), PusherDeleteCommentResponse.class,
                    "LiveActivity.PusherDeleteCommentResponse.1");
            ArrayList<CommentsLiveData> data;
            // A failed parse or a null list is dropped and nothing is posted.
            if (response == null || (data = response.data) == null) {
                return;
            }
            // Parsing happens on the calling thread, and only the view model update is posted
            // through runOnUiThread.
            activity.runOnUiThread(new CommentsUpdateRunnable(activity, data));
        }
    }

    public CommentsListener(StreamingActivity activity) {
        this.activity = activity;
    }
}
