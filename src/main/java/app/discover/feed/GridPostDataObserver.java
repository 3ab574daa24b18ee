/*
 * Observes DiscoverFeedState updates for the grid-post tab. Each update hides the loader and
 * appends the state to the fragment's adapter, but only while the view model's hasLoaded flag is
 * set. It then clears that flag, so further emissions are not appended until something sets it
 * again.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabGridPostFragment;
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.DiscoverFeedBinding4;
import app.discover.DiscoverAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GridPostDataObserver implements Observer {
    public final DiscoverTabGridPostFragment fragment;

    public GridPostDataObserver(DiscoverTabGridPostFragment discoverTabGridPostFragment) {
        this.fragment = discoverTabGridPostFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverTabGridPostFragment fragment = this.fragment;
        DiscoverViewModel.DiscoverFeedState discoverFeedState = (DiscoverViewModel.DiscoverFeedState) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverFeedBinding4 gridPostBinding = fragment.binding;
        if (gridPostBinding != null) {
            ViewAnimations.hide(gridPostBinding.loader);
            // When hasLoaded is false, or the adapter is null, the state is dropped, though the
            // loader is still hidden.
            if (fragment.getViewModel().getHasLoaded()) {
                DiscoverAdapter discoverAdapter = fragment.getAdapter();
                if (discoverAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(discoverFeedState, "data");
                    discoverAdapter.addItems(discoverFeedState);
                }
            }
            // The reset runs whether or not anything was appended.
            fragment.getViewModel().setHasLoaded(false);
            return;
        }
        // Reached only when binding is null; it throws UninitializedPropertyAccessException, so
        // this observer must not fire before the binding is assigned.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
