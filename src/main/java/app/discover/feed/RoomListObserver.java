/*
 * Observer for the room list on the internals screen. It stops the refresh spinner, updates the
 * visibility of the type icon and the recycler, and hands the rooms to the room adapter when the
 * current category is audio.
 */
package app.discover.feed;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverBinding;

import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListObserver implements Observer {
    public final DiscoverInternalsFragment fragment;

    public RoomListObserver(final DiscoverInternalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        DiscoverInternalsFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        DiscoverBinding binding = fragment.binding;
        binding.refreshLayout.setRefreshing(false);
        // An empty list leaves the type icon as it was, so after a refresh, which turns the icon
        // on, it stays visible.
        if (!list.isEmpty()) {
            fragment.setTypeIconVisible(false);
        }
        fragment.updateRecyclerVisibility(true);
        // Intrinsics.areEqual is null-safe: a null category does not equal "audio", so the adapter
        // keeps its old rooms, just as it does for any other category.
        if (Intrinsics.areEqual(fragment.getDiscoverViewModel().getCategory(), "audio")) {
            RoomAdapter roomsAdapter = fragment.getRoomsAdapter();
            roomsAdapter.replaceRooms(list);
        }
    }
}
