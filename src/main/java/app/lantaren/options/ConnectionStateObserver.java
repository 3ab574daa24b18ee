/*
 * Watches chatroom information delivered to the user-profile options sheet and closes the sheet
 * with a result key when the room's or the user's status changes under it. For a "connected"
 * update it parses the chatroom and user status strings and compares them with the values cached
 * on the sheet's chatroom view model. The first Open or Pending room status, and the first Muted
 * or Blocked user status, is cached. A later change away from the cached value clears the cache
 * and navigates back. Three other service statuses navigate back at once, and null updates are
 * ignored.
 */
package app.lantaren.options;

import androidx.lifecycle.Observer;

import app.chat.listeners.JsonParser;
import app.chatroom.model.ChatroomInformationModel;
import app.chatroom.model.ChatroomStatus;
import app.chatroom.model.UserStatus;

import com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateObserver implements Observer {
    /**
     * Sheet that owns the chatroom view model holding the cached statuses and that performs the
     * navigate-back with a result key.
     */
    public final UserProfileRoomOptionsBottomSheet sheet;

    public ConnectionStateObserver(UserProfileRoomOptionsBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Object chatroomInformation) {
        UserProfileRoomOptionsBottomSheet this$0 = this.sheet;
        // The observer receives an untyped value, so anything other than a
        // ChatroomInformationModel would throw ClassCastException on this cast.
        ChatroomInformationModel chatroomInformationModel = (ChatroomInformationModel) chatroomInformation;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null update is skipped entirely and leaves both cached statuses untouched.
        if (chatroomInformationModel != null) {
            // The switch is on a string, so a null service status would throw NullPointerException
            // here.
            switch (chatroomInformationModel.getServiceStatus()) {
                case "connected": {
                    // A null status string leaves chatroomStatus null, which matches neither Open
                    // nor Pending and so reaches the plain assignment branch below, clearing the
                    // cache.
                    ChatroomStatus chatroomStatus = null;
                    String chatroomStatusString = chatroomInformationModel.getChatroomStatus();
                    if (chatroomStatusString != null) {
                        chatroomStatus = JsonParser.toChatroomStatus(chatroomStatusString);
                    }
                    // Example: with the cache at null, an Open update caches Open, and a second
                    // Open update changes nothing. With Pending cached, an Open update clears the
                    // cache and returns "disabled_chatroom".
                    if (Intrinsics.areEqual(chatroomStatus, ChatroomStatus.Open.INSTANCE)) {
                        if (this$0.getChatroomViewModel().chatroomStatus == null) {
                            this$0.getChatroomViewModel().chatroomStatus = ChatroomStatus.Open.INSTANCE;
                        } else if (!Intrinsics.areEqual(this$0.getChatroomViewModel().chatroomStatus, ChatroomStatus.Open.INSTANCE)) {
                            this$0.getChatroomViewModel().chatroomStatus = null;
                            this$0.navigateBackWithResult("disabled_chatroom");
                        }
                    } else if (!Intrinsics.areEqual(chatroomStatus, ChatroomStatus.Pending.INSTANCE)) {
                        this$0.getChatroomViewModel().chatroomStatus = chatroomStatus;
                    } else if (this$0.getChatroomViewModel().chatroomStatus == null) {
                        this$0.getChatroomViewModel().chatroomStatus = ChatroomStatus.Pending.INSTANCE;
                    } else if (!Intrinsics.areEqual(this$0.getChatroomViewModel().chatroomStatus, ChatroomStatus.Pending.INSTANCE)) {
                        this$0.getChatroomViewModel().chatroomStatus = null;
                        this$0.navigateBackWithResult("other_navigation");
                    }
                    String userStatusString = chatroomInformationModel.getUserStatus();
                    // User status uses the same scheme, with Muted in place of Open (a change to
                    // it returns "user_muted") and Blocked in place of Pending.
                    UserStatus parseUserStatus = userStatusString != null ? UserStatus.Companion.fromString(userStatusString) : null;
                    if (Intrinsics.areEqual(parseUserStatus, UserStatus.Muted.INSTANCE)) {
                        if (this$0.getChatroomViewModel().userStatus == null) {
                            this$0.getChatroomViewModel().userStatus = UserStatus.Muted.INSTANCE;
                        } else if (!Intrinsics.areEqual(this$0.getChatroomViewModel().userStatus, UserStatus.Muted.INSTANCE)) {
                            this$0.getChatroomViewModel().userStatus = null;
                            this$0.navigateBackWithResult("user_muted");
                        }
                    } else if (!Intrinsics.areEqual(parseUserStatus, UserStatus.Blocked.INSTANCE)) {
                        this$0.getChatroomViewModel().userStatus = parseUserStatus;
                    } else if (this$0.getChatroomViewModel().userStatus == null) {
                        this$0.getChatroomViewModel().userStatus = UserStatus.Blocked.INSTANCE;
                    } else if (!Intrinsics.areEqual(this$0.getChatroomViewModel().userStatus, UserStatus.Blocked.INSTANCE)) {
                        this$0.getChatroomViewModel().userStatus = null;
                        this$0.navigateBackWithResult("other_navigation");
                    }
                    break;
                }
                // These three service statuses close the sheet immediately, whatever the room or
                // user status and the cached values are.
                case "noConnected":
                case "resetting":
                case "noInitialized":
                    this$0.navigateBackWithResult("other_navigation");
                    break;
                // Unrecognised service status strings fall through with no effect.
                default:
                    break;
            }
        }
    }
}
