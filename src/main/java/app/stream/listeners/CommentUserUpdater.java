/*
 * Runnable that copies the comment and the user from a Pusher comment response into the streaming
 * view model's LiveData; setValue needs the main thread, so it must run there.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse;
import com.selrevel.refactor.stream.activities.StreamingActivity;

public class CommentUserUpdater implements Runnable {

    public final StreamingActivity activity;
    public final PusherCommentsLiveResponse response;

    public CommentUserUpdater(StreamingActivity activity, PusherCommentsLiveResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public final void run() {
        StreamingActivity streamingActivity = this.activity;
        // The comment is published before the user, so currentUser observers already see the new
        // pending comment; a null data object throws here.
        streamingActivity.getStreamViewModel().getCommentPending().setValue(response.getData().getComment());
        streamingActivity.getStreamViewModel().getCurrentUser().setValue(response.getData().getUser());
    }
}
