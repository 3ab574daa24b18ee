/*
 * Click handler that passes the holder's whole bound item to onFeedItemSelected, where the author
 * and avatar handlers pass only its getUser() result. The item is taken from the holder when the
 * click happens, not when the listener is built.
 */
package app.mainfeed.ui;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel;

import app.discover.feed2.FeedItemMenuListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the item menu for the misabex item currently bound to the holder.
 */
public final class HeaderMisabexClickListener implements View.OnClickListener {
    public final /* synthetic */ FeedItemMenuListener headerInteractor;
    public final /* synthetic */ MisabexViewHolder owner;

    public HeaderMisabexClickListener(FeedItemMenuListener feedItemMenuListener, MisabexViewHolder misabexViewHolder) {
        this.headerInteractor = feedItemMenuListener;
        this.owner = misabexViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.headerInteractor, "$headerInteractor");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        FeedItemMenuListener feedItemMenuListener = this.headerInteractor;
        FeedMisabexModel item = this.owner.item;
        // A null item means the holder was never bound; the Kotlin runtime then throws an
        // uninitialized-property error, and the throw null after it is never reached.
        if (item != null) {
            feedItemMenuListener.onFeedItemSelected(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
