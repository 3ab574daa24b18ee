/*
 * Turns stage and moderation UI events from the LantaRen view model into actions on the chatroom
 * fragment: event-bus messages to other participants, changes to the local user's roles, and
 * Firebase analytics events. Events are matched by type in a single if-else chain, so at most one
 * branch runs and unmatched events are ignored. Analytics are logged only when the remote-config
 * flag "audio_logs" is true, and the flag is read again for each event. The fragment's room,
 * current user and event bus are fetched at call time, not cached.
 */
package app.chatroom;

import android.os.Bundle;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions;
import com.selrevel.refactor.post.ChatroomFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class ChatroomLantaRenStateObserver implements Observer<LantaRenViewModel.UiEvent> {
    public final ChatroomFragment chatroom;

    public ChatroomLantaRenStateObserver(ChatroomFragment chatroomFragment) {
        this.chatroom = chatroomFragment;
    }

    @Override
    public final void onChanged(LantaRenViewModel.UiEvent event) {
        // Inviting another user sends the event-bus message first, then logs analytics, then
        // clears the invitee's raised hand locally.
        if (event instanceof LantaRenViewModel.UiEvent.InviteToStage) {
            int userId = ((LantaRenViewModel.UiEvent.InviteToStage) event).getUserId();
            this.chatroom.getEventBusMediator().sendMoveToStage(String.valueOf(userId));
            Bundle bundle = new Bundle();
            bundle.putString("room_id", this.chatroom.getRoom().getName());
            bundle.putString("user_id", String.valueOf(userId));
            bundle.putString("action", "invite");
            // The Bundle is built whatever the flag says; only the logEvent call depends on it.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            if (remoteConfig.getBoolean("audio_logs")) {
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_m_move_to_stage_send", bundle);
            }
            // Clear the raised hand of the invited audience member
            Room room = this.chatroom.getLantaRenViewModel().getRoom();
            Iterable<AgoraUser> audience_users;
            ArrayList<AgoraUser> arrayList;
            // The assignment inside the condition keeps the audience list only when the room
            // exists; if the room or its audience list is null, arrayList stays null and nothing
            // is cleared.
            if (room != null && (audience_users = room.getAudience_users()) != null) {
                arrayList = new ArrayList<>();
                // Every audience entry with the invited id is collected, so duplicate entries are
                // all cleared by the second loop.
                for (AgoraUser user : audience_users) {
                    if (user.getId() == userId) {
                        arrayList.add(user);
                    }
                }
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                for (AgoraUser agoraUser : arrayList) {
                    agoraUser.setRaisedHandId(null);
                }
            }
        } else if (event instanceof LantaRenViewModel.UiEvent.MuteUser) {
            // The event is only checked for null and none of its fields is read; the user id sent
            // is always the string "0".
            Objects.requireNonNull((LantaRenViewModel.UiEvent.MuteUser) event);
            this.chatroom.getEventBusMediator().sendMuteUser(String.valueOf(0));
        } else if (event instanceof LantaRenViewModel.UiEvent.MoveToAudience) {
            int userId = ((LantaRenViewModel.UiEvent.MoveToAudience) event).getUserId();
            // When the target is the local user, demotion goes through the view model alone, with
            // no event-bus message and no analytics; other users are moved by message and the move
            // is logged.
            if (this.chatroom.getCurrentUser().getId() == userId) {
                this.chatroom.getLantaRenViewModel().demoteToAudience();
            } else {
                this.chatroom.getEventBusMediator().sendMoveToAudience(String.valueOf(userId));
                Bundle bundle2 = new Bundle();
                bundle2.putString("room_id", this.chatroom.getRoom().getName());
                bundle2.putString("user_id", String.valueOf(userId));
                if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_m_move_to_audience_send", bundle2);
                }
            }
        } else if (event instanceof LantaRenViewModel.UiEvent.MoveToStage) {
            int userId = ((LantaRenViewModel.UiEvent.MoveToStage) event).getUserId();
            // The local user is updated before broadcasting, so sendBroadcastUserInfo and
            // updateUser both receive the user with these new values and unmuted.
            this.chatroom.getCurrentUser().setAgoraRole(1);
            this.chatroom.getCurrentUser().setRole(3);
            this.chatroom.getCurrentUser().setMuted(false);
            String name = this.chatroom.getRoom().getName();
            ChannelPermissions permissions = this.chatroom.getRoom().getPermissions();
            AgoraUser currentUser = this.chatroom.getCurrentUser();
            this.chatroom.getEventBusMediator().sendBroadcastUserInfo(name, permissions, currentUser);
            this.chatroom.getEventBusMediator().sendMoveToStageAccepted();
            this.chatroom.updateUser(this.chatroom.getCurrentUser());
            Bundle bundle3 = new Bundle();
            bundle3.putString("room_id", this.chatroom.getRoom().getName());
            // The raised-hand id is read for invitation_id before it is cleared at the end of this
            // branch; clearing it first would drop the key from the event. A null id leaves the
            // key out.
            Integer raisedHandId = this.chatroom.getCurrentUser().getRaisedHandId();
            if (raisedHandId != null) {
                bundle3.putString("invitation_id", String.valueOf(raisedHandId.intValue()));
            }
            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_user_move_to_stage_complete", bundle3);
            }
            this.chatroom.getCurrentUser().setRaisedHandId(null);
        } else if (event instanceof LantaRenViewModel.UiEvent.PromoteToMasterModerator) {
            // This event carries a user id and a permission response, and both are forwarded to
            // the bus unchanged.
            LantaRenViewModel.UiEvent.PromoteToMasterModerator masterModerator = (LantaRenViewModel.UiEvent.PromoteToMasterModerator) event;
            HashPermission hashPermission = masterModerator.getResponse();
            this.chatroom.getEventBusMediator().sendPromoteToMasterModerator(String.valueOf(masterModerator.getUserId()), hashPermission);
        } else if (event instanceof LantaRenViewModel.UiEvent.PromoteToModerator) {
            Objects.requireNonNull((LantaRenViewModel.UiEvent.PromoteToModerator) event);
            // Calls the fragment directly instead of the event bus, with id "0" and a null
            // permission; the event is only checked for null.
            this.chatroom.promoteToModerator(String.valueOf(0), null);
        } else if (event instanceof LantaRenViewModel.UiEvent.MakeModerator) {
            LantaRenViewModel.UiEvent.MakeModerator moderator = (LantaRenViewModel.UiEvent.MakeModerator) event;
            int userId = moderator.getUserId();
            HashPermission hashPermission2 = moderator.getResponse();
            this.chatroom.getEventBusMediator().sendPromoteToModerator(String.valueOf(userId), hashPermission2);
        } else if (event instanceof LantaRenViewModel.UiEvent.RemoveModerator) {
            this.chatroom.getEventBusMediator().sendRemoveModerator(String.valueOf(((LantaRenViewModel.UiEvent.RemoveModerator) event).getUserId()));
        } else if (Intrinsics.areEqual(event, LantaRenViewModel.UiEvent.DemoteSuccess.INSTANCE)) {
            this.chatroom.getCurrentUser().setRole(3);
            this.chatroom.getCurrentUser().setAgoraRole(2);
            String name2 = this.chatroom.getRoom().getName();
            ChannelPermissions permissions2 = this.chatroom.getRoom().getPermissions();
            AgoraUser currentUser2 = this.chatroom.getCurrentUser();
            this.chatroom.getEventBusMediator().sendBroadcastUserInfo(name2, permissions2, currentUser2);
            this.chatroom.getEventBusMediator().sendToAudience();
            this.chatroom.updateUser(this.chatroom.getCurrentUser());
            Bundle bundle4 = new Bundle();
            bundle4.putString("room_id", this.chatroom.getRoom().getName());
            // Only the room name is logged here; no user id is added.
            FirebaseRemoteConfig c = FirebaseRemoteConfig.getInstance();
            if (c.getBoolean("audio_logs")) {
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_user_move_to_audience", bundle4);
            }
        }
    }
}
