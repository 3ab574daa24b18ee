/*
 * Click handler that starts sharing a post. It passes the post's id from getPostId, false, two
 * nulls, the post URL and the author id to the actions listener's onShareClicked.
 */
package app.player.ui;

import android.view.View;

import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class PostLinkClickListener implements View.OnClickListener {
    public final Post item;
    public final SearchPostAdapter adapter;

    public PostLinkClickListener(Post post, SearchPostAdapter searchPostAdapter) {
        this.item = post;
        this.adapter = searchPostAdapter;
    }

    @Override
    public final void onClick(View view) {
        Post post = this.item;
        SearchPostAdapter searchPostAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(post, "$item");
        Intrinsics.checkNotNullParameter(searchPostAdapter, "this$0");
        // The URL is read before the listener check, so a null URL is passed through as is.
        String postUrl = post.getPostUrl();
        SearchPostAdapter.ActionsListener listener = searchPostAdapter.actionsListener;
        // An unset actionsListener throws Kotlin's uninitialized-property exception and nothing is
        // shared.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
            throw null;
        }
        // This uses getPostId, whereas the other listeners here pass getId.
        listener.onShareClicked(post.getPostId(), false, null, null, postUrl, post.getUsernameId());
    }
}
