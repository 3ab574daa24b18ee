/*
 * Builds and shows the options popup for one post. It picks which items are visible from who owns
 * the post and from the post's own flags, then hands item clicks to a menu listener bound to the
 * same adapter and post.
 */
package app.player.ui;

import android.view.Menu;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;

import app.discover.click.PostViewHolder;

import com.selrevel.R;
import com.selrevel.model.Post;
import com.selrevel.ui.base.ApplicationState;

public final class PostMenuClickListener implements View.OnClickListener {
    public final SearchPostAdapter adapter;
    public final PostViewHolder holder;
    public final Post item;

    public PostMenuClickListener(SearchPostAdapter searchPostAdapter, PostViewHolder postViewHolder, Post post) {
        this.adapter = searchPostAdapter;
        this.holder = postViewHolder;
        this.item = post;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The popup is anchored to the row's options button and uses the adapter's activity as its
        // context.
        PopupMenu popupMenu = new PopupMenu(adapter.activity, holder.optionsButton);
        popupMenu.getMenuInflater().inflate(R.menu.post_menu, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        // The owner may edit or delete the post; everyone else may report it.
        if (Integer.valueOf(ApplicationState.getInstance().getPreferences().getUser().getUserId()).equals(item.getUsernameId())) {
            // Edit visibility follows getIsPostEditable, so an owner can still have it hidden.
            menu.findItem(R.id.edit_option).setVisible(item.getIsPostEditable());
            menu.findItem(R.id.report_option).setVisible(false);
            menu.findItem(R.id.delete_option).setVisible(true);
        } else {
            menu.findItem(R.id.edit_option).setVisible(false);
            menu.findItem(R.id.report_option).setVisible(true);
            // For non-owners, delete visibility follows isHideable instead of being always on.
            menu.findItem(R.id.delete_option).setVisible(item.isHideable());
        }
        // For this video kind, feature and hide are turned off whatever the other flags say; the
        // owner-based choices above still stand.
        if (item.isGalreBexVideo()) {
            menu.findItem(R.id.feature_option).setVisible(false);
            menu.findItem(R.id.hide_option).setVisible(false);
        } else {
            menu.findItem(R.id.feature_option).setVisible(item.isFeatureable());
            menu.findItem(R.id.hide_option).setVisible(item.isItemHidable());
        }
        // A new menu listener is built on each click, holding this adapter and post.
        popupMenu.setOnMenuItemClickListener(new SearchPostMenuListener(adapter, item));
        popupMenu.show();
    }
}
