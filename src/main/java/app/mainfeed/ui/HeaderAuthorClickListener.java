/*
 * On a click, passes the user of the item currently bound to the holder to the menu listener's
 * onMenuAction. The item is read from the holder at click time, not at construction, so the
 * listener follows whatever item the holder has been rebound to.
 */
package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;

import app.discover.feed2.FeedItemMenuListener;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderAuthorClickListener implements View.OnClickListener {
    public final /* synthetic */ FeedItemMenuListener headerInteractor;
    public final /* synthetic */ MisabexViewHolder owner;

    public HeaderAuthorClickListener(FeedItemMenuListener feedItemMenuListener, MisabexViewHolder misabexViewHolder) {
        this.headerInteractor = feedItemMenuListener;
        this.owner = misabexViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.headerInteractor, "$headerInteractor");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        FeedItemMenuListener feedItemMenuListener = this.headerInteractor;
        FeedItemModel item = this.owner.item;
        // An unbound holder, whose item is still null, throws an uninitialized-property error
        // instead of passing a null user on.
        if (item != null) {
            feedItemMenuListener.onMenuAction(item.getUser());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
