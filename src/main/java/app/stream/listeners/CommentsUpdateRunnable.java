/*
 * Sets the streaming view model's selected comment to the first entry of a comment list.
 * CommentsListener builds it and posts it to the UI thread.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.stream.activities.StreamingActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CommentsUpdateRunnable implements Runnable {
    public final StreamingActivity activity;
    public final ArrayList<CommentsLiveData> response;

    @Override
    public final void run() {
        StreamingActivity activity = this.activity;
        ArrayList<CommentsLiveData> response = this.response;
        // Only the first entry is used, and any later entries in the list are ignored.
        activity.getStreamViewModel().getCommentSelected().setValue(CollectionsKt.first(response));
    }

    public CommentsUpdateRunnable(StreamingActivity activity, ArrayList<CommentsLiveData> response) {
        this.activity = activity;
        this.response = response;
    }
}
