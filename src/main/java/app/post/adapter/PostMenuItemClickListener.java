/*
 * Maps each of a post's popup-menu choices to one call on the FeedAdapter's actions listener,
 * passing the fields that action takes from the captured post.
 */
package app.post.adapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.selrevel.R;
import com.selrevel.model.Post;

import kotlin.jvm.internal.Intrinsics;

public final class PostMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final FeedAdapter adapter;
    public final Post post;

    public PostMenuItemClickListener(FeedAdapter adapter, Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(post, "$item");

        // Copy sends the URL to onTagSearch and delete sends getId to onPostHidden. Edit calls
        // onShareRequested with caption, thumbnail, exclusivity flags and the save-button label.
        // Feature and hide pass getPostId, and report passes getId to onPostDeleted. Any other
        // item id does nothing.
        switch (item.getItemId()) {
            case R.id.copy_option:
                adapter.actionsListener.onTagSearch(post.getUrl());
                break;

            case R.id.delete_option:
                adapter.actionsListener.onPostHidden(post.getId());
                break;

            case R.id.edit_option:
                adapter.actionsListener.onShareRequested(post.getId(), post.getCaption(), post.getImageThumb(),
                        post.getCanChangeToExclusive(), adapter.activity.getResources()
                                .getString(R.string.edit_post_save_button),
                        post.isExclusive());
                break;

            case R.id.feature_option:
                adapter.actionsListener.onCommentsOpened(post.getPostId());
                break;

            case R.id.hide_option:
                adapter.actionsListener.onPostClicked(post.getPostId());
                break;

            case R.id.report_option:
                adapter.actionsListener.onPostDeleted(post.getId());
                break;
        }
        // Every branch reports the click to PopupMenu as not consumed.
        return false;
    }
}
