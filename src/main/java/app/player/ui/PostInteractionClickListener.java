/*
 * Click handler that lets the owner of a post open its loves screen. Clicks from any other user
 * are ignored.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

public final class PostInteractionClickListener implements View.OnClickListener {
    public final Post item;
    /**
     * Id of the signed-in user, compared with the post owner's id on each click.
     */
    public final int currentUserId;
    public final SearchPostAdapter adapter;
    public final boolean isVideo;
    public final InteractionsModel interactions;

    public PostInteractionClickListener(Post post, int userId, SearchPostAdapter searchPostAdapter, boolean video, InteractionsModel interactionsModel) {
        this.item = post;
        this.currentUserId = userId;
        this.adapter = searchPostAdapter;
        this.isVideo = video;
        this.interactions = interactionsModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the owner of the post can open its interactions.
        if (item.getUsernameId() == currentUserId) {
            SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
            // The third argument is always true here because the owner check has already passed.
            // The last three flags are true when views, likes or loves are zero; for example 5
            // views, 0 likes and 2 loves give false, true, false.
            actionsListener.openLoves(item.getId(), isVideo, true, interactions.getViews() == 0,
                    interactions.getLikes() == 0, interactions.getLoves() == 0);
        }
    }
}
