/*
 * Applies a new discover feed state to the fragment's list. It removes the loading veil, adds the
 * state's items to the adapter only when the view model's loaded flag is set, and then clears that
 * flag.
 */
package app.discover.feed;

import app.databinding.DiscoverFeedBinding6;
import app.discover.DiscoverAdapter;

import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;

public final class DiscoverContentObserver implements androidx.lifecycle.Observer {
    public final DiscoverFragment fragment;

    public DiscoverContentObserver(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverFragment discoverFragment = this.fragment;
        DiscoverViewModel.DiscoverFeedState discoverFeedState = (DiscoverViewModel.DiscoverFeedState) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        DiscoverFeedBinding6 discoverFeedBinding6 = discoverFragment.binding;
        if (discoverFeedBinding6 != null) {
            discoverFeedBinding6.veilList.unVeil();
            // The flag gates the append. A later emission after the flag is cleared only unveils
            // the list and adds nothing until the flag is set again.
            if (discoverFragment.getViewModel().getHasLoaded()) {
                DiscoverAdapter discoverAdapter = discoverFragment.getAdapter();
                if (discoverAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(discoverFeedState, "data");
                    discoverAdapter.addItems(discoverFeedState);
                }
            }
            // This runs whether or not items were added, and whether or not an adapter exists.
            discoverFragment.getViewModel().setHasLoaded(false);
            return;
        }
        // Reached only when the binding is null.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
