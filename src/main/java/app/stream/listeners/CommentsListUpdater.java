/*
 * Runnable that publishes the first entry of a comment list as the streaming view model's viewers
 * value, holding the activity and the list until it runs.
 */
package app.stream.listeners;

import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData;
import com.selrevel.refactor.stream.activities.StreamingActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class CommentsListUpdater implements Runnable {

    public final StreamingActivity activity;
    public final ArrayList comments;

    public CommentsListUpdater(StreamingActivity activity, ArrayList comments) {
        this.activity = activity;
        this.comments = comments;
    }

    public final void run() {
        StreamingActivity streamingActivity = this.activity;
        ArrayList response = this.comments;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        Intrinsics.checkNotNullParameter(response, "$response");
        // first throws NoSuchElementException on an empty list, so callers must pass at least one
        // element; for example, a list of [a, b] sets viewers to a.
        streamingActivity.getStreamViewModel().viewers.setValue((CommentsLiveData) CollectionsKt.first(response));
    }
}
