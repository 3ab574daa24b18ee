/*
 * Rebuilds the series list whenever the observed series list changes. A new SeriesAdapter is built
 * over the emitted ArrayList, with the fragment passed to it, and a fresh LinearLayoutManager and
 * that adapter are set on the binding's planList. Each emission replaces both rather than updating
 * the old adapter.
 */
package app.ui.creation.seriesselection;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.GalreBexCreationBinding6;
import app.post.adapter.SeriesAdapter;

import com.selrevel.ui.fanbasepluscreation.seriesselection.SeriesSelectionFragment;

import java.util.ArrayList;

public final class SeriesListObserver implements Observer {
    public final SeriesSelectionFragment fragment;

    @Override
    public final void onChanged(Object seriesList) {
        SeriesSelectionFragment seriesFragment = this.fragment;
        ArrayList series = (ArrayList) seriesList;
        SeriesAdapter seriesAdapter = new SeriesAdapter(series, seriesFragment);
        Context requireContext = seriesFragment.requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext);
        // Both flags false give the default top-to-bottom vertical order, with the first item at
        // the top.
        linearLayoutManager.setStackFromEnd(false);
        linearLayoutManager.setReverseLayout(false);
        GalreBexCreationBinding6 seriesSelectionBinding = seriesFragment.binding;
        seriesSelectionBinding.planList.setLayoutManager(linearLayoutManager);
        GalreBexCreationBinding6 seriesSelectionBinding2 = seriesFragment.binding;
        // Tells the RecyclerView that its own size doesn't depend on the adapter's contents, so
        // item changes don't force it to be measured again.
        seriesSelectionBinding2.planList.setHasFixedSize(true);
        GalreBexCreationBinding6 seriesSelectionBinding3 = seriesFragment.binding;
        seriesSelectionBinding3.planList.setAdapter(seriesAdapter);
    }

    public SeriesListObserver(SeriesSelectionFragment seriesFragment) {
        this.fragment = seriesFragment;
    }
}
