/*
 * Receives the conversation list and stores it on the share-content implementation, marking it
 * loaded. If a share is in progress, the recent items are refreshed and the sharing flag is
 * cleared, so that refresh happens once per share and not on every later list update.
 */
package app.share.sheet;

import com.selrevel.refactor.common.sharecontent.ShareContentImp;

import java.util.List;

import androidx.lifecycle.Observer;

import app.chat.model.ConversationItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShareContentListObserver implements Observer<List<ConversationItem>> {
    public final ShareContentImp shareContentImp;

    public ShareContentListObserver(ShareContentImp shareContentImp) {
        super();
        this.shareContentImp = shareContentImp;
    }

    @Override
    public final void onChanged(List<ConversationItem> list) {
        ShareContentImp shareContentImp = this.shareContentImp;
        Intrinsics.checkNotNullParameter(shareContentImp, "this$0");
        // A null list throws NullPointerException here, before any state changes.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        shareContentImp.setItems(list);
        shareContentImp.setLoaded(true);
        // Items and the loaded flag are set before this check, so both paths leave them updated.
        if (shareContentImp.isSharing()) {
            shareContentImp.refreshRecentItems();
            shareContentImp.setSharing(false);
            return;
        }
        shareContentImp.setLoaded(true);
    }
}
