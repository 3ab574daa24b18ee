/*
 * Expands the discover search panel on a tap made while search is collapsed. It marks the
 * fragment's search as expanded and swaps the visible views. Taps made while already expanded do
 * nothing.
 */
package app.discover.feed;

import android.view.View;

import app.databinding.DiscoverFeedBinding6;

import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;

public final class DiscoverToggleClickListener implements View.OnClickListener {
    public final DiscoverFragment fragment;

    public DiscoverToggleClickListener(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverFragment discoverFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        // Only the collapsed state acts, and nothing here sets the flag back to false.
        if (!discoverFragment.isSearchExpanded()) {
            // The flag is set before the binding is checked, so a null binding throws with the
            // flag already true.
            discoverFragment.setSearchExpanded(true);
            DiscoverFeedBinding6 discoverFeedBinding6 = discoverFragment.binding;
            if (discoverFeedBinding6 != null) {
                // Shows the expanded view and removes the collapsed one from
                // layout.
                discoverFeedBinding6.panelSearching.setVisibility(View.VISIBLE);
                // The binding is read and checked again, and a null result on either read throws.
                DiscoverFeedBinding6 discoverFeedBinding62 = discoverFragment.binding;
                if (discoverFeedBinding62 != null) {
                    discoverFeedBinding62.refresh.setVisibility(View.GONE);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
