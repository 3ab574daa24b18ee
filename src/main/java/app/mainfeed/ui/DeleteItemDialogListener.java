/*
 * Dialog button handler that, whatever button index it is given, asks the feed view model to
 * delete the feed item fixed at construction. The view model is read from the fragment when the
 * click happens, so it uses whichever instance the fragment returns at that moment.
 */
package app.mainfeed.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.mainfeed.MainFeedFragment;
import com.selrevel.refactor.mainfeed.MainFeedViewModel;
import com.selrevel.refactor.mainfeed.DeleteItemKt;
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ MainFeedFragment fragment;
    public final /* synthetic */ FeedItemModel feedItem;

    public DeleteItemDialogListener(MainFeedFragment mainFeedFragment, FeedItemModel feedItemModel) {
        this.fragment = mainFeedFragment;
        this.feedItem = feedItemModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each check throws if the captured fragment or item is null, before any delete is
        // requested.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.feedItem, "$feedItemModel");
        MainFeedViewModel mainFeedViewModel = this.fragment.getMainFeedViewModel();
        FeedItemModel feedItemModel = this.feedItem;
        Intrinsics.checkNotNullParameter(feedItemModel, "feedItemModel");
        DeleteItemKt.deleteItem(mainFeedViewModel, feedItemModel);
    }
}
