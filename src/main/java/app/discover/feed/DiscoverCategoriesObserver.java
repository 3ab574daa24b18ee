/*
 * Fills the discover feed's bottom bar with filter chips whenever the category list emits. A fixed
 * first chip, built with id 0, a title string and an icon, opens the episodes screen. Each
 * category then gets a chip with its own id and attribute name and no icon, and taps on it go to
 * the hashtag category handler. Chips are appended in list order after the fixed one. The
 * fragment's binding must be set before a value arrives, or the access throws.
 */
package app.discover.feed;

import android.content.Context;
import android.view.ViewGroup;

import app.databinding.DiscoverFeedBinding6;
import app.listeners.revenue.SearchFilterView;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFragment;

import java.util.ArrayList;

public final class DiscoverCategoriesObserver implements androidx.lifecycle.Observer {
    public final DiscoverFragment fragment;

    public DiscoverCategoriesObserver(DiscoverFragment discoverFragment) {
        this.fragment = discoverFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverFragment discoverFragment = this.fragment;
        // The emitted value is cast without a check, so a value that is not an ArrayList throws
        // ClassCastException here.
        ArrayList categories = (ArrayList) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(categories, "it");
        SearchFilterView.SearchFilterFactory searchFilterFactory = SearchFilterView.SearchFilterFactory;
        Context requireContext = discoverFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = discoverFragment.getString(R.string.fb_plus_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fb_plus_title)");
        // Id 0 and the drawable mark the fixed entry, while category chips pass 0 as the icon
        // instead.
        ViewGroup create = searchFilterFactory.create(requireContext, 0, string, R.drawable.ic_galrebex_tv);
        create.setOnClickListener(new DiscoverEpisodesClickListener(discoverFragment));
        DiscoverFeedBinding6 discoverFeedBinding6 = discoverFragment.binding;
        if (discoverFeedBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        discoverFeedBinding6.bottomBar.addView(create);
        // For a list of two categories, the bar gains three chips: the fixed one, then the two
        // categories in order. An empty list adds only the fixed chip.
        for (DiscoverCategoriesData discoverCategoriesData : (ArrayList<DiscoverCategoriesData>) categories) {
            SearchFilterView.SearchFilterFactory searchFilterFactory2 = SearchFilterView.SearchFilterFactory;
            Context requireContext2 = discoverFragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            ViewGroup create2 = searchFilterFactory2.create(requireContext2, discoverCategoriesData.getId(), discoverCategoriesData.getAttribute().getName(), 0);
            // Each chip's handler captures its own category, so a tap reports the entry for that
            // chip.
            create2.setOnClickListener(new HashtagCategoryClickListener(discoverFragment, discoverCategoriesData));
            DiscoverFeedBinding6 discoverFeedBinding62 = discoverFragment.binding;
            if (discoverFeedBinding62 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            discoverFeedBinding62.bottomBar.addView(create2);
        }
    }
}
