/*
 * Shows one loaded post in the fragment's list when the observed PostResult is a Success; other
 * results are ignored. The adapter is emptied and reattached to the list, then filled with a
 * one-element list holding the response. Exclusive posts also set FLAG_SECURE on the activity
 * window.
 */
package app.chatroom;

import android.view.WindowManager;

import com.selrevel.refactor.post.PostFragment;
import com.selrevel.refactor.post.PostViewModel;

import java.util.List;
import java.util.Objects;

import app.post.adapter.FeedAdapter;
import androidx.lifecycle.Observer;

public final class PostFragmentPostsObserver implements Observer {
    public final PostFragment postFragment;

    public PostFragmentPostsObserver(PostFragment postFragment2) {
        this.postFragment = postFragment2;
    }

    @Override
    public final void onChanged(Object results) {
        PostFragment postFragment = this.postFragment;
        PostViewModel.PostResult postResult = (PostViewModel.PostResult) results;
        if (postResult instanceof PostViewModel.PostResult.Success) {
            FeedAdapter feedAdapter = postFragment.getPostAdapter();
            // The list is reset to empty before the new post is added; the same adapter object is
            // refilled below.
            feedAdapter.getPosts().clear();
            feedAdapter.notifyDataSetChanged();
            postFragment.getBinding().list.setAdapter(postFragment.getPostAdapter());
            FeedAdapter postAdapter = postFragment.getPostAdapter();
            PostViewModel.PostResult.Success success = (PostViewModel.PostResult.Success) postResult;
            List posts = kotlin.collections.CollectionsKt.listOf(success.getResponse());
            Objects.requireNonNull(postAdapter);
            postAdapter.getPosts().clear();
            postAdapter.getPosts().addAll(posts);
            postAdapter.notifyDataSetChanged();
            if (success.getResponse().isExclusive()) {
                // Block screenshots of exclusive posts
                postFragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            // A new PostScrollListener is added for each Success that arrives, so repeated
            // successes leave several listeners on the list.
            postFragment.getBinding().list.addOnScrollListener(new PostScrollListener(postFragment));
        }
    }
}
