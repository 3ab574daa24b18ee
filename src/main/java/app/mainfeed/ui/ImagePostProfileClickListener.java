package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel;

import app.stream.mapping.StreamMappingKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the author's profile for the image post given at construction.
 */
public final class ImagePostProfileClickListener implements View.OnClickListener {
    public final /* synthetic */ ImagePostViewHolder owner;
    public final /* synthetic */ FeedImagePostModel imagePost;

    /**
     * The post is fixed here, so the profile opened does not follow later rebinding of the holder.
     */
    public ImagePostProfileClickListener(ImagePostViewHolder imagePostViewHolder, FeedImagePostModel feedImagePostModel) {
        this.owner = imagePostViewHolder;
        this.imagePost = feedImagePostModel;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.imagePost, "$item");
        StreamMappingKt.openProfile(this.owner.interactor, this.imagePost.getUser(), null, 2, null);
    }
}
