/*
 * Watches ChatroomInformationModel updates and leaves the chatroom through popBackWithResult when
 * the room or user state calls for it. With service status "connected" it first checks the room
 * status: Open exits with "chatroom_disabled" and Pending with an empty result. It then checks the
 * user status: Muted exits with "user_muted" and Blocked with an empty result. After that it
 * stores the room id as the channel id if none is set and posts header and text refreshes to the
 * main thread. The three not-connected statuses exit with an empty result, and other statuses and
 * null models do nothing. Every exit is skipped while isLoveInFlight is set, and each exit first
 * dismisses any open request-stage dialog.
 */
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

public final class ChatroomStateObserver implements Observer<ChatroomInformationModel> {
    public final ChatroomFragment fragment;

    public ChatroomStateObserver(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ChatroomInformationModel chatroomInformationModel) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        if (chatroomInformationModel != null) {
            // A String switch compares with equals, so a null service status would throw
            // NullPointerException here.
            switch (chatroomInformationModel.getServiceStatus()) {
                case "connected": {
                    String chatroomStatus = chatroomInformationModel.getChatroomStatus();
                    // A null room status stays null, which matches neither Open nor Pending, so no
                    // room-status exit happens.
                    ChatroomStatus wTStatusFromString = chatroomStatus != null ? JsonParser.toChatroomStatus(chatroomStatus) : null;
                    if (Intrinsics.areEqual(wTStatusFromString, ChatroomStatus.Open.INSTANCE) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController = chatroomFragment.getRequestStageDialog();
                        if (actionSheetController != null) {
                            // The controller and its dialog may each be null; both are checked
                            // before dismiss.
                            if (actionSheetController.getDialog() != null) actionSheetController.getDialog().dismiss();
                        }
                        chatroomFragment.popBackWithResult("chatroom_disabled");
                    } else if (Intrinsics.areEqual(wTStatusFromString, ChatroomStatus.Pending.INSTANCE) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController2 = chatroomFragment.getRequestStageDialog();
                        if (actionSheetController2 != null) {
                            if (actionSheetController2.getDialog() != null) actionSheetController2.getDialog().dismiss();
                        }
                        chatroomFragment.popBackWithResult("");
                    }
                    // A room-status exit does not end this branch: the user-status check, channel
                    // id and UI refreshes still run for the same model.
                    String userStatus = chatroomInformationModel.getUserStatus();
                    UserStatus fromString = userStatus != null ? UserStatus.Companion.fromString(userStatus) : null;
                    if (Intrinsics.areEqual(fromString, UserStatus.Muted.INSTANCE) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController3 = chatroomFragment.getRequestStageDialog();
                        if (actionSheetController3 != null) {
                            if (actionSheetController3.getDialog() != null) actionSheetController3.getDialog().dismiss();
                        }
                        chatroomFragment.popBackWithResult("user_muted");
                    } else if (Intrinsics.areEqual(fromString, UserStatus.Blocked.INSTANCE) && !chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                        ActionSheetController actionSheetController4 = chatroomFragment.getRequestStageDialog();
                        if (actionSheetController4 != null) {
                            if (actionSheetController4.getDialog() != null) actionSheetController4.getDialog().dismiss();
                        }
                        chatroomFragment.popBackWithResult("");
                    }
                    // The channel id is filled only while empty, so the first connected update
                    // sets it and later ids do not overwrite it.
                    if (chatroomFragment.getChatroomViewModel().getChannelId().length() == 0) {
                        ChatroomViewModel chatroomViewModel = chatroomFragment.getChatroomViewModel();
                        String chatroomId = chatroomInformationModel.getId();
                        Objects.requireNonNull(chatroomViewModel);
                        Intrinsics.checkNotNullParameter(chatroomId, "<set-?>");
                        chatroomViewModel.setChannelId(chatroomId);
                    }
                    Integer masterModeratorId = chatroomInformationModel.getMasterModeratorId();
                    if (masterModeratorId != null) {
                        masterModeratorId.intValue();
                        // The header refresh runs only when a master moderator id is present; the
                        // text refresh below runs on every connected update.
                        ThreadUtils.Companion.runOnMainThread(new ChatroomHeaderUpdater(chatroomFragment, chatroomInformationModel));
                    }
                    ThreadUtils.Companion.runOnMainThread(new ChatroomTextUpdater(chatroomFragment, chatroomInformationModel));
                    return;
                }
                // These three statuses break out of the switch into the exit below; any unlisted
                // status returns without changes.
                case "noConnected":
                    break;
                case "resetting":
                    break;
                case "noInitialized":
                    break;
                default:
                    return;
            }
            // Service not connected: leave the chatroom
            if (!chatroomFragment.getChatroomViewModel().isLoveInFlight.get()) {
                ActionSheetController actionSheetController5 = chatroomFragment.getRequestStageDialog();
                if (actionSheetController5 != null) {
                    if (actionSheetController5.getDialog() != null) actionSheetController5.getDialog().dismiss();
                }
                chatroomFragment.popBackWithResult("");
            }
        }
    }
}
