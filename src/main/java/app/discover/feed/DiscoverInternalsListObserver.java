/*
 * Updates the internals fragment when a new item list emits. It stops the pull-to-refresh spinner,
 * hides the type icon if the list has items, and shows the recycler. Unless the category is
 * "audio", it then appends the items to the internals adapter when the feed-loaded flag is set,
 * and clears that flag.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

import java.util.ArrayList;

import app.databinding.DiscoverBinding;

public final class DiscoverInternalsListObserver implements androidx.lifecycle.Observer {
    public final DiscoverInternalsFragment fragment;

    public DiscoverInternalsListObserver(DiscoverInternalsFragment discoverInternalsFragment) {
        this.fragment = discoverInternalsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverInternalsFragment discoverInternalsFragment = this.fragment;
        ArrayList items = (ArrayList) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverInternalsFragment, "this$0");
        DiscoverBinding discoverBinding = discoverInternalsFragment.binding;
        if (discoverBinding != null) {
            discoverBinding.refreshLayout.setRefreshing(false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(items, "data");
            // An empty list leaves the type icon as it is; only a non-empty list hides it.
            if (!items.isEmpty()) {
                discoverInternalsFragment.setTypeIconVisible(false);
            }
            discoverInternalsFragment.updateRecyclerVisibility(true);
            // For the "audio" category the method returns without touching the adapter or the
            // loaded flag, so the flag keeps its value.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(discoverInternalsFragment.getDiscoverViewModel().getCategory(), "audio")) {
                if (discoverInternalsFragment.getDiscoverViewModel().isFeedLoaded()) {
                    DiscoverAdapter internalsAdapter = discoverInternalsFragment.getInternalsAdapter();
                    if (internalsAdapter != null) {
                        internalsAdapter.addItems(items);
                    }
                }
                // Cleared even when nothing was appended, so a later emission adds items only
                // after the flag is set again.
                discoverInternalsFragment.getDiscoverViewModel().setFeedLoaded(false);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
