/*
 * On tap, builds a PopupMenu from post_menu, anchored to the captured view. Item visibility is set
 * first by whether the signed-in user owns the post, then by whether it is a GalreBex video. The
 * menu gets a PostMenuItemClickListener for the adapter and post before it is shown.
 */
package app.post.adapter;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.selrevel.R;
import com.selrevel.model.Post;
import com.selrevel.ui.base.ApplicationState;
import kotlin.jvm.internal.Intrinsics;

public final class PostMenuClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    /**
     * The anchor captured at construction. onClick's parameter of the same name hides this field,
     * which is why the field is read as this.view.
     */
    public final View view;
    public final Post item;

    public PostMenuClickListener(FeedAdapter feedAdapter, View view, Post post) {
        this.adapter = feedAdapter;
        this.view = view;
        this.item = post;
    }

    @Override
    public final void onClick(View view) {
        FeedAdapter this$0 = adapter;
        View $view = this.view;
        Post $item = item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($view, "$view");
        Intrinsics.checkNotNullParameter($item, "$item");
        // The adapter's activity serves as the menu's context.
        PopupMenu popupMenu = new PopupMenu(this$0.activity, $view);
        popupMenu.getMenuInflater().inflate(R.menu.post_menu, popupMenu.getMenu());
        Menu menu = popupMenu.getMenu();
        // The signed-in user's id from preferences is boxed and compared with the post's username
        // id through Intrinsics.areEqual, which compares with equals.
        if (Intrinsics.areEqual(Integer.valueOf(ApplicationState.getInstance().getPreferences().getUser().getUserId()), $item.getUsernameId())) {
            // Owner: edit follows getIsPostEditable, report is hidden and delete is always shown.
            // Non-owner: edit is hidden, report is shown and delete follows isHideable.
            menu.findItem(R.id.edit_option).setVisible($item.getIsPostEditable());
            menu.findItem(R.id.report_option).setVisible(false);
            menu.findItem(R.id.delete_option).setVisible(true);
        } else {
            menu.findItem(R.id.edit_option).setVisible(false);
            menu.findItem(R.id.report_option).setVisible(true);
            menu.findItem(R.id.delete_option).setVisible($item.isHideable());
        }
        // Independent of ownership. For a GalreBex video, feature and hide are both hidden
        // whatever their flags. Otherwise they follow isFeatureable and isItemHidable.
        if ($item.isGalreBexVideo()) {
            menu.findItem(R.id.feature_option).setVisible(false);
            menu.findItem(R.id.hide_option).setVisible(false);
        } else {
            menu.findItem(R.id.feature_option).setVisible($item.isFeatureable());
            menu.findItem(R.id.hide_option).setVisible($item.isItemHidable());
        }
        // Set before show so that a choice made in the visible menu reaches the handler.
        popupMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this$0, $item));
        popupMenu.show();
    }
}
