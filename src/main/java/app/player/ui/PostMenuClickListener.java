package app.player.ui;

import android.view.View;

import app.discover.click.PostViewHolder;

import com.selrevel.R;
import com.selrevel.model.Post;
import com.selrevel.ui.base.ApplicationState;

/**
 * Builds the post's menu on each click, so visibility always reflects the post and account at that
 * moment.
 */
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
        r.b.h.q0 popupMenu = new r.b.h.q0(adapter.context, holder.menuButton);
        new r.b.g.f(popupMenu.a).inflate(R.menu.post_menu, popupMenu.b);
        // The owner may edit or delete the post; everyone else may report it.
        if (Integer.valueOf(ApplicationState.getInstance().getPreferences().getAccount().getUser().getId()).equals(item.getUsernameId())) {
            popupMenu.b.findItem(R.id.edit_option).setVisible(item.getIsPostEditable());
            popupMenu.b.findItem(R.id.report_option).setVisible(false);
            popupMenu.b.findItem(R.id.delete_option).setVisible(true);
        } else {
            popupMenu.b.findItem(R.id.edit_option).setVisible(false);
            popupMenu.b.findItem(R.id.report_option).setVisible(true);
            popupMenu.b.findItem(R.id.delete_option).setVisible(item.isHideable());
        }
        // Plus videos never offer feature or hide, whoever owns them.
        if (item.isGalreBexVideo()) {
            popupMenu.b.findItem(R.id.feature_option).setVisible(false);
            popupMenu.b.findItem(R.id.hide_option).setVisible(false);
        } else {
            popupMenu.b.findItem(R.id.feature_option).setVisible(item.isFeatureable());
            popupMenu.b.findItem(R.id.hide_option).setVisible(item.isItemHidable());
        }
        // Item clicks go to a listener that holds the same adapter and post.
        popupMenu.e = new PostMenuItemClickListener(adapter, item);
        // Shows the menu; it needs an anchor view to be shown.
        if (!popupMenu.d.f()) {
            // Thrown when f() returns false.
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
