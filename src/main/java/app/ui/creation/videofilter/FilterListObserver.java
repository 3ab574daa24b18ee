/*
 * Each time the filter fragment's observed media list changes, a new GalleryAdapter2 over that
 * list is set on the binding's filterList, replacing any earlier adapter.
 */
package app.ui.creation.videofilter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FilterBinding;
import app.post.adapter.GalleryAdapter2;

import com.selrevel.ui.fanbasepluscreation.videofilter.FBPlusFilterFragment;

import java.util.ArrayList;

public final class FilterListObserver implements Observer {
    public final FBPlusFilterFragment fragment;

    @Override
    public final void onChanged(Object media) {
        FBPlusFilterFragment filterFragment = this.fragment;
        ArrayList mediaList = (ArrayList) media;
        FilterBinding filterBinding = filterFragment.binding;
        RecyclerView recyclerView = filterBinding.filterList;
        FragmentActivity requireActivity = filterFragment.requireActivity();
        // A RecyclerView lays out no items without a layout manager, and none is set here.
        recyclerView.setAdapter(new GalleryAdapter2(mediaList, requireActivity, true, filterFragment, true));
    }

    public FilterListObserver(FBPlusFilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
