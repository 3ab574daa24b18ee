/*
 * Handles taps on one search post's popup menu by turning the chosen item id into a call on the
 * adapter's actions listener. The adapter and post are captured at construction, so each listener
 * acts for exactly one post. Delete and report pass the post's id. Edit also passes its caption,
 * thumbnail, exclusive flag and a save button label read from the adapter's activity resources.
 * Feature and hide pass a callback object built around the adapter, so the listener can report
 * back to it.
 */
package app.player.ui;

import android.view.MenuItem;

import com.selrevel.R;
import com.selrevel.model.Post;
import com.selrevel.refactor.selrevel.searchpost.SearchPostIndexedStatusReference1;
import com.selrevel.refactor.selrevel.searchpost.SearchPostIndexedStatusReference2;

public final class SearchPostMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final SearchPostAdapter adapter;
    public final Post post;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SearchPostAdapter adapter = this.adapter;
        Post post = this.post;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(post, "$item");
        // Item ids that match no case skip the listener entirely and reach the final return.
        switch (menuItem.getItemId()) {
            // Every case reads the adapter's actionsListener at click time, so a listener set
            // after the menu was built is still used.
            case R.id.delete_option:
                SearchPostAdapter.ActionsListener actionsListener = adapter.actionsListener;
                if (actionsListener != null) {
                    actionsListener.onDeletePost(post.getId());
                    break;
                } else {
                    // The actions listener must be set before any menu item is chosen. If it is
                    // null, this throws UninitializedPropertyAccessException, so the throw on the
                    // next line is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
            case R.id.edit_option:
                SearchPostAdapter.ActionsListener actionsListener2 = adapter.actionsListener;
                if (actionsListener2 != null) {
                    // The save button label is looked up from the adapter's activity resources on
                    // each edit tap.
                    actionsListener2.onEditPost(post.getId(), post.getCaption(), post.getImageThumb(), adapter.activity.getResources().getString(R.string.edit_post_save_button), post.isExclusive());
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
            case R.id.feature_option:
                SearchPostAdapter.ActionsListener actionsListener3 = adapter.actionsListener;
                if (actionsListener3 != null) {
                    // Feature and hide key on getPostId, while delete, edit and report use getId.
                    actionsListener3.subscribe(post.getPostId(), new SearchPostIndexedStatusReference1(adapter));
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
            case R.id.hide_option:
                SearchPostAdapter.ActionsListener actionsListener4 = adapter.actionsListener;
                if (actionsListener4 != null) {
                    actionsListener4.unsubscribe(post.getPostId(), new SearchPostIndexedStatusReference2(adapter));
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
            case R.id.report_option:
                SearchPostAdapter.ActionsListener actionsListener5 = adapter.actionsListener;
                if (actionsListener5 != null) {
                    actionsListener5.onReportPost(post.getId());
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsListener");
                    throw null;
                }
        }
        // Returns false for every item, handled or not, so the click is always reported as not
        // consumed.
        return false;
    }

    public SearchPostMenuListener(SearchPostAdapter searchPostAdapter, Post post) {
        this.adapter = searchPostAdapter;
        this.post = post;
    }
}
