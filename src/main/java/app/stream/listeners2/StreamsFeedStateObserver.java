/*
 * Applies ScrollStreamViewModel list states to the streams feed screen. It chooses between
 * headerLayout and the itemList RecyclerView. An empty result while the adapter holds nothing
 * hides itemList, shows headerLayout, and returns. Any other list result stops the refresh
 * indicator, hides headerLayout, shows itemList, and appends the new streams, notifying only the
 * appended range. A LoadFailed state only stops the refresh indicator. Every view change reads the
 * fragment's binding afresh, and a null binding throws Kotlin's
 * UninitializedPropertyAccessException instead of skipping the change.
 */
package app.stream.listeners2;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment;
import com.selrevel.refactor.stream.viewmodels.ScrollStreamViewModel;

import java.util.Collection;
import java.util.List;

import app.databinding.ShimmerListBinding;
import app.anim.ViewAnimations;
import app.stream.pager.StreamFeedAdapter;
import app.stream.ui.StreamUiModel;

public final class StreamsFeedStateObserver implements Observer<ScrollStreamViewModel.ListState> {
    public final StreamsFeedFragment fragment;

    public StreamsFeedStateObserver(StreamsFeedFragment streamsFeedFragment) {
        this.fragment = streamsFeedFragment;
    }

    @Override
    public final void onChanged(ScrollStreamViewModel.ListState listState) {
        StreamsFeedFragment streamsFeedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(streamsFeedFragment, "this$0");
        if (listState instanceof ScrollStreamViewModel.ListState.OnGetStreamList) {
            List<StreamUiModel> list = ((ScrollStreamViewModel.ListState.OnGetStreamList) listState).getList();
            boolean isEmpty = list.isEmpty();
            boolean z = true;
            // An empty result only switches screens when the feed itself holds nothing. An empty
            // page after earlier pages falls through to the append path, adds no items, and
            // notifies a zero-length range.
            if (isEmpty) {
                StreamFeedAdapter feedAdapter = streamsFeedFragment.adapter;
                Collection<StreamUiModel> currentItems;
                // hasItems is true only when the adapter exists, its item list exists, and the
                // list has at least one item. A null adapter therefore also takes the empty
                // branch.
                boolean hasItems = feedAdapter != null && (currentItems = feedAdapter.getItems()) != null && !currentItems.isEmpty();
                if (!hasItems) {
                    // adapterEmpty narrows this to an existing adapter with an empty list. With a
                    // null adapter, footerLayout is left alone, and only itemList and headerLayout
                    // change.
                    boolean adapterEmpty = false;
                    StreamFeedAdapter feedAdapter2 = streamsFeedFragment.adapter;
                    if (feedAdapter2 != null) {
                        List<StreamUiModel> items = feedAdapter2.getItems();
                        if (items != null && items.isEmpty()) {
                            adapterEmpty = true;
                        }
                    }
                    if (adapterEmpty) {
                        ShimmerListBinding shimmerListBinding = streamsFeedFragment.binding;
                        if (shimmerListBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout constraintLayout = shimmerListBinding.footerLayout;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clShimmerContainer");
                        ViewAnimations.hide(constraintLayout);
                    }
                    ShimmerListBinding shimmerListBinding2 = streamsFeedFragment.binding;
                    if (shimmerListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = shimmerListBinding2.itemList;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvStreamsFeed");
                    ViewAnimations.hide(recyclerView);
                    ShimmerListBinding shimmerListBinding3 = streamsFeedFragment.binding;
                    if (shimmerListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = shimmerListBinding3.headerLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clEmptyStateContainer");
                    ViewAnimations.show(constraintLayout2);
                    // Returning here skips the append path below, so nothing is added to or
                    // notified on the adapter.
                    return;
                }
            }
            ShimmerListBinding shimmerListBinding4 = streamsFeedFragment.binding;
            if (shimmerListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Stopping the refresh indicator here covers both non-empty results and empty results
            // over a non-empty feed.
            shimmerListBinding4.refreshLayout.setRefreshing(false);
            ShimmerListBinding shimmerListBinding5 = streamsFeedFragment.binding;
            if (shimmerListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout constraintLayout3 = shimmerListBinding5.headerLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.clEmptyStateContainer");
            ViewAnimations.hide(constraintLayout3);
            ShimmerListBinding shimmerListBinding6 = streamsFeedFragment.binding;
            if (shimmerListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView2 = shimmerListBinding6.itemList;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvStreamsFeed");
            ViewAnimations.show(recyclerView2);
            StreamFeedAdapter streamFeedAdapter = streamsFeedFragment.adapter;
            List<StreamUiModel> adapterItems;
            // z stays true only when the adapter exists with a non-null, empty item list, which is
            // the state before the first batch is appended. Only then is footerLayout hidden.
            if (streamFeedAdapter == null || (adapterItems = streamFeedAdapter.getItems()) == null || !adapterItems.isEmpty()) {
                z = false;
            }
            if (z) {
                ShimmerListBinding shimmerListBinding7 = streamsFeedFragment.binding;
                if (shimmerListBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout4 = shimmerListBinding7.footerLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.clShimmerContainer");
                ViewAnimations.hide(constraintLayout4);
            }
            // i holds the item count before appending, which makes it the first inserted position.
            // For example, 20 existing items plus 5 new ones notify positions 20 to 24. Reading
            // the size after addAll would point the insert past the new items. With a null
            // adapter, i stays 0 and the add and notify are both skipped.
            int i = 0;
            StreamFeedAdapter streamFeedAdapter2 = streamsFeedFragment.adapter;
            if (streamFeedAdapter2 != null) {
                List<StreamUiModel> list2 = streamFeedAdapter2.getItems();
                if (list2 != null) {
                    i = list2.size();
                }
            }
            StreamFeedAdapter streamFeedAdapter3 = streamsFeedFragment.adapter;
            if (streamFeedAdapter3 != null) {
                List<StreamUiModel> list3 = streamFeedAdapter3.getItems();
                if (list3 != null) {
                    list3.addAll(list);
                }
            }
            // Only the appended range is notified, so rows already bound are not redrawn.
            RecyclerView.Adapter adapter = streamsFeedFragment.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeInserted(i, list.size());
            }
        } else if (listState instanceof ScrollStreamViewModel.ListState.LoadFailed) {
            // A failed load leaves itemList, headerLayout and footerLayout as they were.
            ShimmerListBinding shimmerListBinding8 = streamsFeedFragment.binding;
            if (shimmerListBinding8 != null) {
                shimmerListBinding8.refreshLayout.setRefreshing(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
