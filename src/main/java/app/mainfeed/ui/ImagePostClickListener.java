/*
 * Reports a tap on an image post to the holder's post interactor as a "post" action, passing the
 * post, its author and the post's required love count.
 */
package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel;
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePostClickListener implements View.OnClickListener {
    public final /* synthetic */ ImagePostViewHolder owner;
    public final /* synthetic */ FeedImagePostModel imagePost;

    public ImagePostClickListener(ImagePostViewHolder imagePostViewHolder, FeedImagePostModel feedImagePostModel) {
        this.owner = imagePostViewHolder;
        this.imagePost = feedImagePostModel;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.imagePost, "$item");
        FeedItemModel feedItemModel = this.imagePost;
        // The post fixed at construction is used, not whatever the holder shows later, while the
        // interactor is fetched from the holder anew on each click.
        this.owner.getOnPostInteractor().onPostAction("post", feedItemModel, feedItemModel.getUser(), this.imagePost.getInteractions().getRequiredLoves());
    }
}
