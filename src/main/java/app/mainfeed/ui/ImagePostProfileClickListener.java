package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel;


import kotlin.jvm.internal.Intrinsics;

/**
 * Asks to subscribe to the author of the image post given at construction.
 */
public final class ImagePostProfileClickListener implements View.OnClickListener {
    public final /* synthetic */ ImagePostViewHolder owner;
    public final /* synthetic */ FeedImagePostModel imagePost;

    /**
     * The post is fixed here, so the author asked for does not follow later rebinding of the holder.
     */
    public ImagePostProfileClickListener(ImagePostViewHolder imagePostViewHolder, FeedImagePostModel feedImagePostModel) {
        this.owner = imagePostViewHolder;
        this.imagePost = feedImagePostModel;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.imagePost, "$item");
        this.owner.getOnPostInteractor().onPostMenu(this.imagePost.getUser(), null);
    }
}
