/*
 * Click handler that opens the likes screen for one post through the adapter's actions listener,
 * whichever user clicks.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

public final class PostLikeToggleClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final Post item;
    public final boolean isVideo;
    public final int currentUserId;
    public final InteractionsModel interactions;

    public PostLikeToggleClickListener(SearchPostAdapter searchPostAdapter, Post post, boolean video, int userId, InteractionsModel interactionsModel) {
        this.adapter = searchPostAdapter;
        this.item = post;
        this.isVideo = video;
        this.currentUserId = userId;
        this.interactions = interactionsModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
        // Ownership is passed as a flag instead of gating the call, so non-owners also reach
        // openLikes. The owner id and three zero-count flags follow; a post with 0 views and 3
        // likes gives true, then false.
        actionsListener.openLikes(item.getId(), isVideo, item.getUsernameId() == currentUserId, item.getUsernameId(),
                interactions.getViews() == 0, interactions.getLikes() == 0, interactions.getLoves() == 0);
    }
}
