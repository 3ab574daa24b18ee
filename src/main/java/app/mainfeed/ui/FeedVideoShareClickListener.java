/*
 * Click handler for a video post that calls the holder's post interactor's onPostMenu with the
 * post's user and a null second argument. The post is fixed when the listener is built, and only
 * its user is passed on.
 */
package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel;


/**
 * A click asks to subscribe to the post's author (onPostMenu with no source).
 */
public final class FeedVideoShareClickListener implements View.OnClickListener {
    public final PostViewHolder holder;
    public final FeedVideoPostModel item;

    public FeedVideoShareClickListener(PostViewHolder postViewHolder, FeedVideoPostModel feedVideoPostModel) {
        this.holder = postViewHolder;
        this.item = feedVideoPostModel;
    }

    @Override
    public final void onClick(View view) {
        PostViewHolder holder = this.holder;
        FeedItemModel item = this.item;
        holder.getPostInteractor().onPostMenu(item.getUser(), null);
    }
}
