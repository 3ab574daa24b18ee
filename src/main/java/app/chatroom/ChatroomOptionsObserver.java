/*
 * Reacts to string commands posted for the chatroom by opening an action sheet of user options or
 * by navigating back to the previous fragment with a reason. "disabled_chatroom" and "user_muted"
 * each navigate with their own reason. "user_promoted" and "other_navigation" break out of the
 * switch and navigate with an empty reason. Null or unknown strings do nothing.
 */
package app.chatroom;

import androidx.fragment.app.FragmentManager;

import com.selrevel.R;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.post.ChatroomFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.common.actionsheet.ActionSheetController;
import app.common.actionsheet.ActionSheetItem;
import app.common.extensions.AgoraUserExtensionsKt;
import androidx.lifecycle.Observer;

public final class ChatroomOptionsObserver implements Observer<String> {
    public final ChatroomFragment chatroom;

    public ChatroomOptionsObserver(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onChanged(String action) {
        if (action != null) {
            switch (action) {
                case "user_promoted":
                    break;
                // The report item is always offered; "remove from room" is added only when the
                // room grants kick permission, the local user is not master, and the speaker user
                // is not the local user.
                case "open_options": {
                    ArrayList<ActionSheetItem> items = new ArrayList<>();
                    items.add(new ActionSheetItem(R.string.report_user, R.drawable.ic_action_report, Integer.valueOf(R.color.color_alert_red)));
                    if (this.chatroom.getRoom().getPermissions().getKickUsers()) {
                        AgoraUser agoraUser = this.chatroom.getLantaRenViewModel().getLocalUser();
                        // checkNotNull throws if the view model has no local or speaker user here,
                        // so this path needs both to be set whenever kick permission is on.
                        Intrinsics.checkNotNull(agoraUser);
                        if (!AgoraUserExtensionsKt.isMaster(agoraUser)) {
                            AgoraUser agoraUser2 = this.chatroom.getLantaRenViewModel().getSpeakerUser();
                            Intrinsics.checkNotNull(agoraUser2);
                            int id = agoraUser2.getId();
                            AgoraUser agoraUser3 = this.chatroom.getLantaRenViewModel().getLocalUser();
                            Intrinsics.checkNotNull(agoraUser3);
                            if (id != agoraUser3.getId()) {
                                items.add(new ActionSheetItem(R.string.remove_from_room, R.drawable.ic_action_delete, Integer.valueOf(R.color.color_alert_red)));
                            }
                        }
                    }
                    // Uses the activity's support fragment manager, and the sheet is stored on the
                    // fragment as its request-stage dialog with an OpenOptionsAction bound to the
                    // fragment as listener before it is shown.
                    FragmentManager childFragmentManager = this.chatroom.requireActivity().getSupportFragmentManager();
                    ChatroomFragment.OpenOptionsAction viewListener = new ChatroomFragment.OpenOptionsAction(this.chatroom);
                    this.chatroom.setRequestStageDialog(new ActionSheetController(childFragmentManager, items, viewListener, null));
                    ActionSheetController actionSheetController = this.chatroom.getRequestStageDialog();
                    if (actionSheetController != null) {
                        actionSheetController.show();
                        return;
                    }
                    return;
                }
                case "disabled_chatroom":
                    this.chatroom.getChatroomViewModel().navigateToPrevFragment("chatroom_disabled");
                    return;
                case "user_muted":
                    this.chatroom.getChatroomViewModel().navigateToPrevFragment("user_muted");
                    return;
                case "other_navigation":
                    break;
                default:
                    return;
            }
            // Only the two cases that break out of the switch reach this line; every other case
            // returns first.
            this.chatroom.getChatroomViewModel().navigateToPrevFragment("");
        }
    }
}
