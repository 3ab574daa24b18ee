/*
 * Reacts to ChatroomEvent values that ChatroomViewModel emits for ChatroomFragment.
 * ShowUserProfile dismisses loading and resolves the clicked user to an AgoraUser. It then
 * navigates to the user options destination with the room, the current user and that user.
 * UserNotAvailable only dismisses loading, and PrevNavigation pops back with the event's value.
 * Other event types, and null, do nothing.
 */
package app.chatroom;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.post.ChatroomFragment;
import com.selrevel.refactor.post.ChatroomViewModel;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.chat.listeners.JsonParser;

public final class ChatroomEventObserver implements Observer<ChatroomViewModel.ChatroomEvent> {
    public final ChatroomFragment fragment;

    public ChatroomEventObserver(ChatroomFragment chatroomFragment) {
        this.fragment = chatroomFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ChatroomViewModel.ChatroomEvent chatroomEvent) {
        ChatroomFragment chatroomFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatroomFragment, "this$0");
        if (chatroomEvent instanceof ChatroomViewModel.ChatroomEvent.ShowUserProfile) {
            chatroomFragment.dismissLoading();
            ChatroomViewModel.ChatroomEvent.ShowUserProfile showUserProfile = (ChatroomViewModel.ChatroomEvent.ShowUserProfile) chatroomEvent;
            int userId = showUserProfile.getUserId();
            String username = showUserProfile.getUsername();
            String avatar = showUserProfile.getAvatar();
            // Look the user up on stage first, then in the audience, else build one from the event
            Iterator<AgoraUser> it = chatroomFragment.getRoom().getStage_users().iterator();
            Object stageMatch;
            while (true) {
                if (!it.hasNext()) {
                    stageMatch = null;
                    break;
                }
                stageMatch = it.next();
                if (((AgoraUser) stageMatch).getId() == userId) {
                    break;
                }
            }
            AgoraUser agoraUser = (AgoraUser) stageMatch;
            if (agoraUser == null) {
                // The audience is searched only when the stage had no match, so a user listed in
                // both is taken from the stage entry.
                Iterator<AgoraUser> it2 = chatroomFragment.getRoom().getAudience_users().iterator();
                Object audienceMatch;
                while (true) {
                    if (!it2.hasNext()) {
                        audienceMatch = null;
                        break;
                    }
                    Object next = it2.next();
                    if (((AgoraUser) next).getId() == userId) {
                        audienceMatch = next;
                        break;
                    }
                }
                agoraUser = (AgoraUser) audienceMatch;
                if (agoraUser == null) {
                    // Fallback user built only from the event's id, avatar and name, with
                    // agoraRole 2 and role 1; no other fields are set here.
                    agoraUser = new AgoraUser();
                    agoraUser.setId(userId);
                    agoraUser.setAvatar(avatar);
                    agoraUser.setName(username);
                    agoraUser.setAgoraRole(2);
                    agoraUser.setRole(1);
                }
            }
            Intrinsics.checkParameterIsNotNull(chatroomFragment, "$this$findNavController");
            NavController findNavController = NavHostFragment.findNavController(chatroomFragment);
            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
            Room room = chatroomFragment.getRoom();
            AgoraUser currentUser = chatroomFragment.getCurrentUser();
            // These checks throw if the fragment hands back a null room or current user, before
            // any navigation is attempted.
            Intrinsics.checkNotNullParameter(room, "room");
            Intrinsics.checkNotNullParameter(currentUser, "sessionUser");
            Intrinsics.checkNotNullParameter(agoraUser, "clickedUser");
            // navigateIfPresent receives the action carrying the room, the session user, the
            // resolved user and the flag true.
            JsonParser.navigateIfPresent(findNavController, new ChatroomToUserOptionsAction(room, currentUser, agoraUser, true));
        } else if (chatroomEvent instanceof ChatroomViewModel.ChatroomEvent.UserNotAvailable) {
            chatroomFragment.dismissLoading();
        } else if (chatroomEvent instanceof ChatroomViewModel.ChatroomEvent.PrevNavigation) {
            // The event's value is passed straight through as the result for the previous screen.
            chatroomFragment.popBackWithResult(((ChatroomViewModel.ChatroomEvent.PrevNavigation) chatroomEvent).getValue());
        }
    }
}
