/*
 * Pusher subscription listener that turns a delete-comment event into an update of the streaming
 * activity's comment list. A non-empty payload is parsed into PusherDeleteCommentResponse, and its
 * data list is handed, together with the activity, to a ListUpdateTask that is posted through
 * ThreadUtils.
 */
package app.stream.listeners;

import app.chat.listeners.JsonParser;
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * ***** Class to listen for delete comments ******
 */
public class DeleteCommentListener2 implements SubscriptionEventListener  {

    public final StreamingActivity activity;

    public DeleteCommentListener2(StreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(PusherEvent e) {
        final StreamingActivity streamingActivity = activity;
        String data = e.getData();
        // An empty payload string causes no parsing and no list update.
        if (!Intrinsics.areEqual(data, "")) {
            PusherDeleteCommentResponse deleteCommentResponse = JsonParser
                    .fromJson(
                            e.getData(),
                            PusherDeleteCommentResponse.class,
                            "LiveActivity.PusherDeleteCommentResponse.2"
                    );
            // A payload that fails to parse becomes an empty response, so getData is called on an
            // object instead of on null.
            if (deleteCommentResponse==null) {
                deleteCommentResponse = new PusherDeleteCommentResponse();
            }
            PusherDeleteCommentResponse response = deleteCommentResponse;
            ArrayList<CommentsLiveData> data2 = response.getData();
            ThreadUtils.Companion.g(new ListUpdateTask(streamingActivity,data2));
        }
    }
}
