/*
 * Tap handler for a feed post's likes counter and label. It forwards the post id, the video flag,
 * an ownership flag, the owner id and zero-count flags to updatePostState.
 */
package app.post.adapter;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostStatsClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final Post post;
    public final boolean isVideo;
    public final int userId;
    public final InteractionsModel interactions;

    public PostStatsClickListener(FeedAdapter adapter, Post post, boolean isVideo, int userId, InteractionsModel interactions) {
        this.adapter = adapter;
        this.post = post;
        this.isVideo = isVideo;
        this.userId = userId;
        this.interactions = interactions;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        // Ownership is true when the captured user id equals the post owner's id. The last three
        // flags mark zero counts; for example, views 0, likes 5 and loves 0 give true, false,
        // true.
        adapter.actionsListener.updatePostState(post.getId(), isVideo, post.getUsernameId() == userId,
                post.getUsernameId(), interactions.getViews() == 0,
                interactions.getLikes() == 0, interactions.getLoves() == 0
        );
    }
}
