/*
 * Observes the list of audio rooms for the discover home screen and ignores a null list. With 2 or
 * more rooms it copies the list and appends a placeholder Room built with "create" and a RoomType
 * of 101. It then passes the copy to the audio section's RoomAdapter. With fewer rooms it hides
 * that section instead. In both cases it shows the view-all control only when the original list
 * holds 4 or more rooms. Each branch reads fragment.binding and throws
 * UninitializedPropertyAccessException when it is null.
 */
package app.discover.feed;

import com.selrevel.core.models.User;
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.RoomType;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.Observer;

import app.databinding.DiscoverHomeBinding;
import app.anim.ViewAnimations;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAudioRoomsObserver implements Observer {
    public final DiscoverHomeContentFragment fragment;

    public HomeAudioRoomsObserver(DiscoverHomeContentFragment discoverHomeFragment) {
        this.fragment = discoverHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DiscoverHomeContentFragment fragment = this.fragment;
        ArrayList items = (ArrayList) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (items != null) {
            // The copy keeps the placeholder appended below out of the observed list itself.
            ArrayList rooms = new ArrayList();
            rooms.addAll(items);
            boolean showViewAll = false;
            // Example: 1 room hides the section; 3 rooms give the adapter 4 entries with view-all
            // hidden; 5 rooms give 6 entries with view-all shown.
            if (rooms.size() >= 2) {
                // Always true inside the outer check, so every list of 2 or more gets the
                // placeholder.
                if (rooms.size() >= 1) {
                    // It is appended after all real rooms, so it is always the last entry passed
                    // to replaceRooms.
                    rooms.add(new Room(-1, -1, "create", "", "", "", -1, -1, 0, 0, new RoomType(101, ""), new User(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), "", "", "", new LoveInfo(-1, 0, 0.0f), false, "", 0, new ChannelPermissions(), false, 0, new Camp(), null, null, null, null, null, null, 0));
                }
                DiscoverHomeBinding discoverHomeBinding = fragment.binding;
                if (discoverHomeBinding != null) {
                    CustomViewDiscoverHomeSection customViewDiscoverHomeSection = discoverHomeBinding.customViewDiscoverSelrevelAudio;
                    // Throws NullPointerException if the binding holds no audio section view.
                    Objects.requireNonNull(customViewDiscoverHomeSection);
                    Intrinsics.checkNotNullParameter(rooms, "rooms");
                    // An uninitialised roomsAdapter throws. replaceRooms receives the whole list,
                    // placeholder included.
                    RoomAdapter roomAdapter = customViewDiscoverHomeSection.getRoomAdapter();
                    if (roomAdapter != null) {
                        roomAdapter.replaceRooms(rooms);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("roomsAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Hiding leaves the adapter untouched, so rooms set by an earlier emission stay in
                // it.
                DiscoverHomeBinding discoverHomeBinding2 = fragment.binding;
                if (discoverHomeBinding2 != null) {
                    CustomViewDiscoverHomeSection customViewDiscoverHomeSection2 = discoverHomeBinding2.customViewDiscoverSelrevelAudio;
                    Intrinsics.checkNotNullExpressionValue(customViewDiscoverHomeSection2, "binding.customViewDiscoverSelrevelAudio");
                    ViewAnimations.hide(customViewDiscoverHomeSection2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            DiscoverHomeBinding discoverHomeBinding3 = fragment.binding;
            if (discoverHomeBinding3 != null) {
                CustomViewDiscoverHomeSection customViewDiscoverHomeSection3 = discoverHomeBinding3.customViewDiscoverSelrevelAudio;
                // This counts items, the original list, not rooms, so the placeholder never counts
                // toward the threshold of 4.
                if (items.size() >= 4) {
                    showViewAll = true;
                }
                // Runs after both branches, so a hidden section still has its view-all visibility
                // set.
                customViewDiscoverHomeSection3.setViewAllVisibility(showViewAll);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
