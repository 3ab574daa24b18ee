package app.share.ui;

import com.selrevel.refactor.common.sharecontent.ShareContentViewModel;
import com.selrevel.refactor.selrevel.share.ShareContentConversationFragment;

import a0.l.b.Intrinsics;
import app.util.ImageLoader;
import r.u.Observer;

/**
 * Swaps the fragment between the full conversation list and the filtered list, so only one source
 * feeds the screen at a time.
 */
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
        int i = ShareContentConversationFragment.DEFAULT_SELECTION_COUNT;
        Intrinsics.i(shareContentViewModel, "$this_apply");
        Intrinsics.i(shareContentConversationFragment, "this$0");
        Intrinsics.h(bool, "isBeingFiltered");
        // While filtering, itemsObserver is detached from the conversation list and
        // selectedObserver watches the filtered list under the fragment's lifecycle.
        if (bool.booleanValue()) {
            shareContentViewModel.getConversationList().k(shareContentConversationFragment.itemsObserver);
            shareContentViewModel.getFilteredList().f(shareContentConversationFragment, shareContentConversationFragment.selectedObserver);
        } else {
            // The filtered list is detached only if the field was ever set. After that the
            // conversation list is observed again.
            if (shareContentViewModel.filteredList != null) {
                shareContentViewModel.getFilteredList().k(shareContentConversationFragment.selectedObserver);
            }
            ImageLoader.observe(shareContentViewModel.getConversationList(), shareContentConversationFragment, shareContentConversationFragment.itemsObserver);
        }
    }
}
