/*
 * Observes query strings for the tab content fragment. When a non-empty query arrives while the
 * pager is on page 0, it sets the view model's page count to 1 and moves the pager to page 1.
 */
package app.discover.feed;

import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverFeedBinding3;
import kotlin.jvm.internal.Intrinsics;

public final class TabQueryObserver implements Observer {
    public final DiscoverTabContentFragment fragment;

    public TabQueryObserver(DiscoverTabContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverTabContentFragment fragment = this.fragment;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DiscoverFeedBinding3 tabContentBinding = fragment.binding;
        if (tabContentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (tabContentBinding.feedPager.getCurrentItem() == 0 && !Intrinsics.areEqual(query, "")) {
            fragment.getViewModel().setPageCount(1);
            DiscoverFeedBinding3 tabContentBinding2 = fragment.binding;
            if (tabContentBinding2 != null) {
                tabContentBinding2.feedPager.setCurrentItem(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
