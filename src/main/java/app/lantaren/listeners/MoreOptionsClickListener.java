/*
 * Builds and shows the room's more-options bottom sheet when the options button is clicked. The
 * session user's role picks a RoomPermissions variant: role 1 gives MasterModerator built from the
 * room's permissions, role 2 gives Moderator, and any other role gives User. The variant's flags
 * decide which items MoreOptionFactory creates and in what order. The chatroom entry also depends
 * on the service status captured at construction and the ChatroomViewModel's stored chatroom
 * status. The list goes to a ModalBottomSheet whose item clicks are handled by MoreOptionsAction.
 */
package app.lantaren.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.chatroom.model.ChatroomStatus;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.ixnenor.lantaren.MoreOptionsAction;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;
    public final String serviceStatus;

    public final void onClick(View view) {
        List list;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        String serviceStatus = this.serviceStatus;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        MoreOptionFactory moreOptionFactory = new MoreOptionFactory();
        int role = lantaRenWithServiceFragment.getSessionUser().getRole();
        RoomPermissions roomPermissions = null;
        Room room = lantaRenWithServiceFragment.getRoom();
        if (role == 1) {
            boolean closeRoom = room.getPermissions().getCloseRoom();
            boolean changeRoomType = room.getPermissions().getChangeRoomType();
            // Changing the room type is offered only when the room permission allows it and the
            // room type id is not 1. For example, the permission set with type id 1 gives false,
            // and with type id 2 gives true.
            if (!changeRoomType || room.getRoom_type().getId() == 1) {
                changeRoomType = false;
            } else {
                changeRoomType = true;
            }
            // Three of the five flags are fixed to true; the other two come from the computed
            // changeRoomType and the room's closeRoom permission.
            roomPermissions = new RoomPermissions.MasterModerator(true, true, changeRoomType, closeRoom, true);
        } else if (role == 2) {
            roomPermissions = new RoomPermissions.Moderator();
        } else if (role == 3) {
            // Role 3 and any unrecognised role, such as 0, get the same User permissions.
            roomPermissions = new RoomPermissions.User();
        } else {
            roomPermissions = new RoomPermissions.User();
        }
        // Read at click time, so it is whatever setInitialChatroomStatus last stored. It must not
        // be null, or the check below throws.
        ChatroomStatus chatroomStatus = lantaRenWithServiceFragment.getChatroomViewModel().getInitialChatroomStatus();
        Intrinsics.checkNotNullParameter(roomPermissions, "type");
        Intrinsics.checkNotNullParameter(chatroomStatus, "chatroomStatus");
        if (roomPermissions instanceof RoomPermissions.MasterModerator) {
            // Items are appended in a fixed order: title, guidelines, pin link, make public,
            // chatroom entry, end room. Each item is added only when its flag holds.
            ArrayList arrayList = new ArrayList();
            boolean z = ((RoomPermissions.MasterModerator) roomPermissions).getCanChangeRoomTitle();
            if (z) {
                arrayList.add(moreOptionFactory.createMoreOption("more_option_change_room_title"));
            }
            if (((RoomPermissions.MasterModerator) roomPermissions).getCanEditAccessCommunityGuidelines()) {
                arrayList.add(moreOptionFactory.createMoreOption("more_option_community_guidelines"));
            }
            if (((RoomPermissions.MasterModerator) roomPermissions).getCanSetPinLink()) {
                arrayList.add(moreOptionFactory.createMoreOption("more_option_pin_link"));
            }
            if (((RoomPermissions.MasterModerator) roomPermissions).getCanMakeRoomPublic()) {
                arrayList.add(moreOptionFactory.createMoreOption("more_option_make_public"));
            }
            // The chatroom entry appears only if the captured status was exactly "connected". Open
            // adds the enable option and Closed adds the disable option; any other status, such as
            // Locked, adds neither.
            if (serviceStatus != null && Intrinsics.areEqual(serviceStatus, "connected")) {
                if (Intrinsics.areEqual(chatroomStatus, ChatroomStatus.Open.INSTANCE)) {
                    arrayList.add(moreOptionFactory.createMoreOption("more_option_enable_chatroom"));
                } else if (Intrinsics.areEqual(chatroomStatus, ChatroomStatus.Closed.INSTANCE)) {
                    arrayList.add(moreOptionFactory.createMoreOption("more_option_disable_chatroom"));
                }
            }
            if (((RoomPermissions.MasterModerator) roomPermissions).getCanEndRoom()) {
                arrayList.add(moreOptionFactory.createMoreOption("more_option_end_room"));
            }
            list = arrayList;
        } else if (roomPermissions instanceof RoomPermissions.Moderator) {
            // Moderator and User build the same shape of list: guidelines, then report room, each
            // gated by its own flag.
            ArrayList arrayList2 = new ArrayList();
            if (((RoomPermissions.Moderator) roomPermissions).getCanEditAccessCommunityGuidelines()) {
                arrayList2.add(moreOptionFactory.createMoreOption("more_option_community_guidelines"));
            }
            if (((RoomPermissions.Moderator) roomPermissions).getCanReportRoom()) {
                arrayList2.add(moreOptionFactory.createMoreOption("more_option_report_room"));
            }
            list = arrayList2;
        } else if (roomPermissions instanceof RoomPermissions.User) {
            ArrayList arrayList3 = new ArrayList();
            if (((RoomPermissions.User) roomPermissions).getCanEditAccessCommunityGuidelines()) {
                arrayList3.add(moreOptionFactory.createMoreOption("more_option_community_guidelines"));
            }
            if (((RoomPermissions.User) roomPermissions).getCanReportRoom()) {
                arrayList3.add(moreOptionFactory.createMoreOption("more_option_report_room"));
            }
            list = arrayList3;
        } else {
            // roomPermissions is always assigned one of the three variants above, so this branch
            // is not reached.
            throw new NoWhenBranchMatchedException();
        }
        // Copies the list into a new mutable list before handing it to the sheet and the action.
        List items = CollectionsKt.toMutableList((Collection) list);
        // requireActivity throws if the fragment is not attached. The sheet is shown on the
        // activity's fragment manager, not on the fragment's child manager.
        FragmentManager supportFragmentManager = lantaRenWithServiceFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        // MoreOptionsAction receives the same list instance that the sheet displays.
        MoreOptionsAction moreOptionsAction = new MoreOptionsAction(lantaRenWithServiceFragment, items);
        Intrinsics.checkNotNullParameter(supportFragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(moreOptionsAction, "clickListener");
        ModalBottomSheet modalBottomSheet = new ModalBottomSheet();
        Intrinsics.checkNotNullParameter(items, "items");
        modalBottomSheet.setItemList(items);
        Intrinsics.checkNotNullParameter(moreOptionsAction, "listener");
        modalBottomSheet.setClickListener(moreOptionsAction);
        // Shown under the tag "ModalBottomSheet".
        modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet");
    }

    /**
     * serviceStatus is fixed for this listener's lifetime; ChatroomStateObserver installs a fresh
     * listener on each update to keep it current.
     */
    public MoreOptionsClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment, String serviceStatus) {
        this.fragment = lantaRenWithServiceFragment;
        this.serviceStatus = serviceStatus;
    }
}
