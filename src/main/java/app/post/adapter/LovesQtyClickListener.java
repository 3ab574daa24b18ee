package app.post.adapter;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

/**
 * A tap on a post's loves counter or its label: asks the screen to show who sent loves (updatePostFlags,
 * which opens them for the post's owner only).
 */
public final class LovesQtyClickListener implements View.OnClickListener {

    public final Post post;
    public final int userId;
    public final FeedAdapter adapter;
    public final boolean isVideo;
    public final InteractionsModel interactions;

    public LovesQtyClickListener(Post post, int userId, FeedAdapter adapter, boolean isVideo, InteractionsModel interactions) {
        this.post = post;
        this.userId = userId;
        this.adapter = adapter;
        this.isVideo = isVideo;
        this.interactions = interactions;
    }

    @Override
    public final void onClick(View v) {
        adapter.actionsListener.updatePostFlags(post.getId(), isVideo, post.getUsernameId() == userId,
                interactions.getViews() == 0, interactions.getLikes() == 0, interactions.getLoves() == 0);
    }
}
