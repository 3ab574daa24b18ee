/*
 * Opens the ping-people bottom sheet for the current room. It builds a navigation action carrying
 * the room, its link and its camp id as a string, then passes it to JsonParser.navigateIfPresent
 * with the fragment's NavController.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.ixnenor.lantaren.ActionLantaRenWithServiceFragmentToPingPeopleBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

import app.chat.listeners.JsonParser;

import kotlin.jvm.internal.Intrinsics;

public final class RoomInviteClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public final void onClick(View view) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(lantaRenWithServiceFragment, "$this$findNavController");
        // Throws IllegalStateException if the fragment is not inside a navigation host.
        NavController findNavController = NavHostFragment.findNavController(lantaRenWithServiceFragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Room and link are read fresh on every click, so the action always carries the fragment's
        // current room.
        Room room = this.fragment.getRoom();
        String link = this.fragment.getRoom().getLink();
        // The room's camp (the camp id the view model was meant to hold); empty for a room outside a camp.
        Camp camp = room.getCamp();
        // A camp whose id is null also yields "". For example, camp id 42 becomes "42".
        String campId = camp != null && camp.getId() != null ? String.valueOf(camp.getId()) : "";
        Intrinsics.checkNotNullParameter(room, "room");
        // getLink must not return null here, or the check throws and no navigation happens.
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(campId, "campId");
        ActionLantaRenWithServiceFragmentToPingPeopleBottomSheet actionLantaRenWithServiceFragmentToPingPeopleBottomSheet = new ActionLantaRenWithServiceFragmentToPingPeopleBottomSheet(room, link, campId);
        JsonParser.navigateIfPresent(findNavController, actionLantaRenWithServiceFragmentToPingPeopleBottomSheet);
    }

    public RoomInviteClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
