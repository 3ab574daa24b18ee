/*
 * Applies each ShareRequest to its ShareActivity. An optional text is shown as a toast, and an
 * optional item list replaces the activity adapter's contents. Each part is checked for null on
 * its own, so a request can carry either part, both or neither.
 */
package app.share.ui;

import com.selrevel.model.ShareItem;
import com.selrevel.refactor.selrevel.share.ShareActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.ixnenor.profile.LantaRenDialogsKt;
import androidx.lifecycle.Observer;

public final class ShareActivityItemsObserver implements Observer<ShareRequest> {
    public final ShareActivity activity;

    public ShareActivityItemsObserver(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onChanged(ShareRequest shareRequest) {
        ShareActivity shareActivity = this.activity;
        ShareRequest shareRequest2 = shareRequest;
        Intrinsics.checkNotNullParameter(shareActivity, "this$0");
        String str = shareRequest2.getText();
        if (str != null) {
            LantaRenDialogsKt.showToast(shareActivity, str);
        }
        ArrayList<ShareItem> arrayList = shareRequest2.getItems();
        if (arrayList != null) {
            // If the adapter has not been created yet, the new items are dropped without error.
            UserShareAdapter userShareAdapter = shareActivity.adapter;
            if (userShareAdapter != null) {
                Intrinsics.checkNotNullParameter(arrayList, "dataToAdd");
                // Clearing before adding means the adapter ends up with exactly the new list. For
                // example, 3 old items followed by a request with 2 leaves 2. notifyDataSetChanged
                // then redraws every row.
                userShareAdapter.getItems().clear();
                userShareAdapter.getItems().addAll(arrayList);
                userShareAdapter.notifyDataSetChanged();
            }
        }
    }
}
