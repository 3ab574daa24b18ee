/*
 * Handles a Pusher delete-comment event. The JSON payload is parsed into a
 * PusherDeleteCommentResponse, and its comment list is paired with the view-pager fragment in a
 * PublishCommentsTask, which is handed to ThreadUtils.Companion.g. Events whose data is exactly
 * the empty string are ignored.
 */
package app.stream.listeners2;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.model.data.api.dto.live.PusherDeleteCommentResponse;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import java.util.ArrayList;

import app.chat.listeners.JsonParser;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Delete message event handler
 */
public final class DeleteCommentEventListener implements SubscriptionEventListener {
    public final ViewPagerStreamViewItemFragment fragment;

    public DeleteCommentEventListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(PusherEvent event) {
        // Only an exactly empty string is skipped; any other payload is parsed, and a null parse
        // result is replaced by a default response so getData can still be called.
        if (!"".equals(event.getData())) {
            PusherDeleteCommentResponse response = JsonParser.fromJson(
                    event.getData(), PusherDeleteCommentResponse.class, "LiveActivity.PusherDeleteCommentResponse.2");
            if (response == null) {
                response = new PusherDeleteCommentResponse();
            }

            ArrayList<CommentsLiveData> data = response.getData();
            ThreadUtils.Companion.g(new PublishCommentsTask(fragment, data));
        }
    }
}
