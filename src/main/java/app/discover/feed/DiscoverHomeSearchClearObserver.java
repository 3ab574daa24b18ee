/*
 * Empties the discover home search input on each emission of the observed flag. The fragment's
 * binding must already exist when a value arrives.
 */
package app.discover.feed;

import app.databinding.DiscoverBinding2;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeFragment;

public final class DiscoverHomeSearchClearObserver implements androidx.lifecycle.Observer {
    public final DiscoverHomeFragment fragment;

    public DiscoverHomeSearchClearObserver(DiscoverHomeFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeFragment discoverHomeFragment = this.fragment;
        Boolean isSearching = (Boolean) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverHomeFragment, "this$0");
        // The binding is read at emission time, not at construction.
        DiscoverBinding2 discoverBinding2 = discoverHomeFragment.binding;
        if (discoverBinding2 != null) {
            discoverBinding2.searchInput.getText().clear();
        } else {
            // Reached only when the binding is null, so the clear never runs without a binding.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
