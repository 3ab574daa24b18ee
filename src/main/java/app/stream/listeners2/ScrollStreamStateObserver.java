/*
 * Applies list states from ScrollStreamViewModel to the scrolling stream pager. A state carrying a
 * stream list appends those streams to the pager adapter's items and notifies only the inserted
 * range, so existing pages are not rebound. A Refreshed state asks the view model to load streams
 * again with true. LoadFailed and any other state do nothing.
 */
package app.stream.listeners2;

import com.selrevel.refactor.stream.fragments.ScrollStreamFragment;
import com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel;

import java.util.List;

import app.stream.pager.StreamPagerAdapter;
import app.stream.ui.StreamUiModel;

public final class ScrollStreamStateObserver implements androidx.lifecycle.Observer<ScrollStreamViewModel.ListState> {
    public final ScrollStreamFragment fragment;

    public ScrollStreamStateObserver(ScrollStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ScrollStreamViewModel.ListState listState) {
        ScrollStreamFragment scrollStreamFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollStreamFragment, "this$0");
        if (listState instanceof ScrollStreamViewModel.ListState.OnGetStreamList) {
            List<StreamUiModel> streams = ((ScrollStreamViewModel.ListState.OnGetStreamList) listState).getList();
            StreamPagerAdapter streamPagerAdapter = scrollStreamFragment.adapter;
            if (streamPagerAdapter != null) {
                // The adapter's item list is changed in place, so it must be mutable. The notify
                // call must follow the add so the positions reported match the list.
                streamPagerAdapter.getItems().addAll(streams);
                StreamPagerAdapter streamPagerAdapter2 = scrollStreamFragment.adapter;
                if (streamPagerAdapter2 != null) {
                    // For example, with 10 items before and 3 new streams, size is 13, and the
                    // insert covers positions 10 to 12.
                    int size = streamPagerAdapter2.getItems().size();
                    // the new streams sit at the end of the list
                    streamPagerAdapter2.notifyItemRangeInserted(size - streams.size(), streams.size());
                } else {
                    // A null adapter here means the observer fired before the fragment created it.
                    // The call throws Kotlin's UninitializedPropertyAccessException.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (!(listState instanceof ScrollStreamViewModel.ListState.LoadFailed) && kotlin.jvm.internal.Intrinsics.areEqual(listState, ScrollStreamViewModel.ListState.Refreshed.INSTANCE)) {
            // The excluded LoadFailed case and the equality test together leave Refreshed as the
            // only state that starts a new load.
            scrollStreamFragment.getStreamViewModel().loadStreams(true);
        }
    }
}
