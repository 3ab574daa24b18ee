/*
 * Observer that rebuilds the category chip row on the tab content screen each time a category list
 * is emitted. Each chip is a ViewGroup made by SearchFilterView.SearchFilterFactory.create from an
 * id, a label and an icon resource. Its clicks go to a listener that holds the fragment and, for
 * category chips, the category data as well.
 */
package app.discover.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverFeedBinding3;
import app.listeners.revenue.SearchFilterView;

import com.selrevel.R;
import com.selrevel.datasource.api.data.discover.DiscoverCategoriesData;
import com.selrevel.refactor.discover.discoverfeed.DiscoverTabContentFragment;

import java.util.ArrayList;

/**
 * Builds the chip row: a Selrevel Plus chip first, then one chip per category in list order.
 */
public final class TabCategoriesObserver implements Observer {
    public final DiscoverTabContentFragment fragment;

    public TabCategoriesObserver(final DiscoverTabContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        DiscoverTabContentFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        SearchFilterView.SearchFilterFactory companion = SearchFilterView.SearchFilterFactory;
        Context context = fragment.requireContext();
        String string = fragment.getString(R.string.fb_plus_title);
        // The Plus chip passes 0 where category chips pass their id, and it adds the
        // ic_galrebex_tv icon; category chips pass 0 as the icon instead.
        ViewGroup group = companion.create(context, 0, string, R.drawable.ic_galrebex_tv);
        group.setOnClickListener(new PlusChipClickListener(fragment));
        DiscoverFeedBinding3 binding = fragment.binding;
        // The container is cleared first, so each emission replaces the chips already
        // there.
        binding.chipContainer.removeAllViews();
        binding.chipContainer.addView(group);
        // For a list of three categories, the row ends up with four chips. Each element is cast to
        // DiscoverCategoriesData, so an element of another type throws ClassCastException partway
        // through the rebuild.
        for (DiscoverCategoriesData data : (ArrayList<DiscoverCategoriesData>) list) {
            SearchFilterView.SearchFilterFactory companion1 = SearchFilterView.SearchFilterFactory;
            Context context1 = fragment.requireContext();
            ViewGroup group1 = companion1.create(context1, data.getId(), data.getAttribute().getName(), 0);
            group1.setOnClickListener(new CategoryClickListener(fragment, data));
            DiscoverFeedBinding3 binding1 = fragment.binding;
            binding1.chipContainer.addView(group1);
        }
    }
}
