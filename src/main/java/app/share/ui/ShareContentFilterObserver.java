/*
 * Switches the fragment between two LiveData sources whenever the filtering flag changes. While it
 * is true, the selected-items observer follows the filtered list; while it is false, the items
 * observer follows the full conversation list. Each branch first removes the other observer, so
 * the two sources are not observed together.
 */
package app.share.ui;

import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ShareContentFilterObserver implements Observer<Boolean> {
    public final ShareContentViewModel viewModel;
    public final ShareContentConversationFragment fragment;

    public ShareContentFilterObserver(ShareContentViewModel shareContentViewModel, ShareContentConversationFragment shareContentConversationFragment) {
        this.viewModel = shareContentViewModel;
        this.fragment = shareContentConversationFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ShareContentViewModel shareContentViewModel = this.viewModel;
        ShareContentConversationFragment shareContentConversationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(shareContentViewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(shareContentConversationFragment, "this$0");
        // A null Boolean fails this check and throws before any observer changes.
        Intrinsics.checkNotNullExpressionValue(bool, "isBeingFiltered");
        if (bool.booleanValue()) {
            shareContentViewModel.getConversationList().removeObserver(shareContentConversationFragment.getItemsObserver());
            // The fragment is the lifecycle owner, so LiveData stops delivering once the fragment
            // is destroyed.
            shareContentViewModel.getFilteredList().observe(shareContentConversationFragment, shareContentConversationFragment.getSelectedObserver());
        } else {
            // The filtered list may not exist yet when filtering has never been on; only this
            // branch checks for that.
            if (shareContentViewModel.getFilteredList() != null) {
                shareContentViewModel.getFilteredList().removeObserver(shareContentConversationFragment.getSelectedObserver());
            }
            shareContentViewModel.getConversationList().observe(shareContentConversationFragment, shareContentConversationFragment.getItemsObserver());
        }
    }
}
