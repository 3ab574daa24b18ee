/*
 * Observer that pushes each emitted banner list into the home banner pager, then shows or hides
 * the banner container through ViewAnimations depending on whether the list has entries.
 */
package app.discover.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.DiscoverHomeBinding;

import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;

import java.util.ArrayList;

public final class HomeBannerVisibilityObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeBannerVisibilityObserver(final DiscoverHomeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        // The emitted value is cast to ArrayList without a check; a value of any other type throws
        // ClassCastException.
        ArrayList list = (ArrayList) value;
        DiscoverHomeBinding binding = fragment.binding;
        binding.bannerPager.refreshData(list);
        boolean empty = list.isEmpty();
        DiscoverHomeBinding binding1 = fragment.binding;
        // An empty list still reaches refreshData first, so the pager holds no pages while its
        // container is hidden.
        if (empty) {
            ConstraintLayout container = binding1.bannerContainer;
            ViewAnimations.hide(container);
        } else {
            ConstraintLayout container = binding1.bannerContainer;
            ViewAnimations.show(container);
        }
    }
}
