/*
 * Click handler that hands the row's view holder and the post id to the adapter's handlePostClick,
 * leaving every decision about the tap to the adapter.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;
import app.discover.click.PostViewHolder;

public final class PostHolderClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final PostViewHolder holder;
    public final Post item;

    public PostHolderClickListener(SearchPostAdapter searchPostAdapter, PostViewHolder postViewHolder, Post post) {
        this.adapter = searchPostAdapter;
        this.holder = postViewHolder;
        this.item = post;
    }

    @Override
    public final void onClick(View view) {
        SearchPostAdapter searchPostAdapter = this.adapter;
        PostViewHolder postViewHolder = this.holder;
        Post post = this.item;
        // The adapter, holder and post must all be non-null, or the click throws before
        // handlePostClick is reached.
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        Intrinsics.checkNotNullParameter(postViewHolder, "$this_with");
        Intrinsics.checkNotNullParameter(post, "$item");
        // The holder is passed as captured at bind time, not looked up from the clicked view.
        searchPostAdapter.handlePostClick(postViewHolder, post.getId());
    }
}
