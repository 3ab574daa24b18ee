package app.chatroom;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.post.ChatroomFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.utils.ThreadUtils;

import app.chat.listeners.JsonParser;
import app.chatroom.model.ChatroomInformationModel;
import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.UserStatus;
import app.common.actionsheet.ActionSheetController;

/**
 * Leaves the chatroom when the service, room or user state no longer allows staying. Every exit is
 * skipped while isLoveInFlight is set, and each exit dismisses the stage request dialog first.
 */
public final class ChatroomStateObserver implements Observer {
    public final ChatroomFragment fragment;

    public ChatroomStateObserver(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatroomFragment chatroomFragment = this.fragment;
        ChatroomInformationModel chatroomInformationModel = (ChatroomInformationModel) obj;
        int i = ChatroomFragment.defaultValue;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        // Null updates are ignored. A null service status would throw in the switch.
        if (chatroomInformationModel != null) {
            switch (chatroomInformationModel.getServiceStatus()) {
                case "connected": {
                    String chatroomStatus = chatroomInformationModel.getChatroomStatus();
                    ChatroomStatus wTStatusFromString = chatroomStatus != null ? JsonParser.parseChatroomStatus(chatroomStatus) : null;
                    // An Open room pops back with "chatroom_disabled". A Pending room pops back
                    // with an empty result.
                    if (Intrinsics.areEqual(wTStatusFromString, ChatroomStatus.Open.instance) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController = chatroomFragment.requestStageDialog;
                        if (actionSheetController != null) {
                            actionSheetController.dialog.dismiss();
                        }
                        chatroomFragment.popBackWithResult("chatroom_disabled");
                    } else if (Intrinsics.areEqual(wTStatusFromString, ChatroomStatus.Pending.instance) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController2 = chatroomFragment.requestStageDialog;
                        if (actionSheetController2 != null) {
                            actionSheetController2.dialog.dismiss();
                        }
                        chatroomFragment.popBackWithResult("");
                    }
                    // The user status is checked independently of the room status, so one update
                    // can trigger a second pop.
                    String userStatus = chatroomInformationModel.getUserStatus();
                    UserStatus fromString = userStatus != null ? UserStatus.Blocked.instance.fromString(userStatus) : null;
                    if (Intrinsics.areEqual(fromString, UserStatus.Muted.instance) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController3 = chatroomFragment.requestStageDialog;
                        if (actionSheetController3 != null) {
                            actionSheetController3.dialog.dismiss();
                        }
                        chatroomFragment.popBackWithResult("user_muted");
                    } else if (Intrinsics.areEqual(fromString, UserStatus.Blocked.instance) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController4 = chatroomFragment.requestStageDialog;
                        if (actionSheetController4 != null) {
                            actionSheetController4.dialog.dismiss();
                        }
                        chatroomFragment.popBackWithResult("");
                    }
                    // The channel id is taken only while it is still empty. Later updates never
                    // replace a non-empty id.
                    if (chatroomFragment.getChatroomViewModel().channelId.length() == 0) {
                        ChatroomViewModel chatroomViewModel = chatroomFragment.getChatroomViewModel();
                        String chatroomId = chatroomInformationModel.getChatroomId();
                        Objects.requireNonNull(chatroomViewModel);
                        Intrinsics.checkNotNullParameter(chatroomId, "<set-?>");
                        chatroomViewModel.channelId = chatroomId;
                    }
                    Number masterModeratorId = chatroomInformationModel.getMasterModeratorId();
                    // The header is refreshed only when a master moderator id is present. The text
                    // update runs on every connected update.
                    if (masterModeratorId != null) {
                        masterModeratorId.intValue();
                        ThreadUtils.Companion.g(new ChatroomHeaderUpdater(chatroomFragment, chatroomInformationModel));
                    }
                    ThreadUtils.Companion.g(new ChatroomTextUpdater(chatroomFragment, chatroomInformationModel));
                    return;
                }
                case "noConnected":
                    break;
                case "resetting":
                    break;
                case "noInitialized":
                    break;
                // Unknown service statuses are ignored. The three listed above fall through to
                // leaving.
                default:
                    return;
            }
            // Service not connected: leave the chatroom
            if (!chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                ActionSheetController actionSheetController5 = chatroomFragment.requestStageDialog;
                if (actionSheetController5 != null) {
                    actionSheetController5.dialog.dismiss();
                }
                chatroomFragment.popBackWithResult("");
            }
        }
    }
}
