package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel;

/**
 * A click asks to unlock this video post with type "post", its user, and its required
 * loves count.
 */
public final class FeedVideoPostClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final FeedVideoPostModel item;

    public FeedVideoPostClickListener(PostViewHolder postViewHolder, FeedVideoPostModel feedVideoPostModel) {
        this.holder = postViewHolder;
        this.item = feedVideoPostModel;
    }

    @Override
    public final void onClick(View view) {
        PostViewHolder holder = this.holder;
        FeedItemModel item = this.item;
        // getInteractions() is dereferenced directly, so a post without interactions throws on
        // click.
        holder.getPostInteractor().onPostAction("post", item, item.getUser(), item.getInteractions().getRequiredLoves());
    }
}
