/*
 * Applies each new list of feed items to the feed fragment. A non-empty list reveals the header
 * views and is stored as the pending items. If the fragment already holds profile data, the
 * adapter is cleared. When the feed view model's hasLoadedItems flag is set, the list is also
 * appended to the adapter with rebuilt ids and a range-insert notification. The flag is then
 * reset, so it gates only one append.
 */
package app.misabex.feed;

import android.view.View;

import kotlin.jvm.internal.TypeIntrinsics;
import app.misabex.feed.FeedPagerAdapter;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexItemModel;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MisabexFeedBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemsObserver implements Observer {
    public final MisabexFeedFragment fragment;

    public FeedItemsObserver(MisabexFeedFragment misabexFeedFragment) {
        this.fragment = misabexFeedFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        List list = (List) object;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // An empty list changes nothing at all, including the hasLoadedItems flag.
        if (!list.isEmpty()) {
            MisabexFeedBinding binding = misabexFeedFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The title, subtitle and divider stay hidden until a non-empty list arrives.
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding = misabexFeedFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.dividerView.setVisibility(View.VISIBLE);
            binding = misabexFeedFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleText.setVisibility(View.VISIBLE);
            // Every non-empty list becomes the pending items, whether or not it is appended below.
            misabexFeedFragment.setPendingItems(TypeIntrinsics.asMutableList(list));
            // The adapter is cleared only if misabexDataList already holds items.
            if (!misabexFeedFragment.getMisabexProfileUserData().isEmpty()) {
                FeedPagerAdapter adapter = misabexFeedFragment.getAdapter();
                if (adapter != null) {
                    adapter.clearItems();
                }
            }
            // When the flag is false, the list is only kept as pending and the adapter gets no new
            // rows.
            if (misabexFeedFragment.getFeedViewModel().getHasLoadedItems()) {
                FeedPagerAdapter adapter = misabexFeedFragment.getAdapter();
                Intrinsics.checkNotNull(adapter);
                Intrinsics.checkNotNullParameter(list, "items");
                if (!list.isEmpty()) {
                    ((MisabexItemModel) list.get(0)).getUser().getId();
                }
                adapter.getItems().addAll(list);
                Iterable items = adapter.getItems();
                // Ids are recomputed for the whole adapter list, one per item from its hashCode,
                // so items that compare equal share an id.
                ArrayList<Integer> itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (MisabexItemModel model : (Iterable<MisabexItemModel>) items) {
                    itemIds.add(Integer.valueOf(model.hashCode()));
                }
                adapter.setItemIds(itemIds);
                // Start is the old size. For example, with 5 items already present and 3 new ones,
                // the size becomes 8 and the call notifies 3 rows inserted at position 5.
                adapter.notifyItemRangeInserted(adapter.getItems().size() - list.size(), list.size());
            }
            // Cleared after every non-empty list, so later lists only become pending until the
            // flag is set again.
            misabexFeedFragment.getFeedViewModel().setHasLoadedItems(false);
        }
    }
}
