/*
 * Reacts to chatroom events from the chatroom view model. Only OnArrivedChatroomInformation events
 * with a non-blank chatroom name are handled: the mute flag, name and id are copied into the view
 * models, the service status is reset, and the user, host, topic and moderator details are then
 * gathered into an intent that starts ChatRoomService with the action joinChatroom. Every value is
 * read at the moment the event arrives, from the fragment's two view models or from the
 * application-wide preferences. Other event types and blank names change nothing.
 */
package app.lantaren.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.chat.listeners.JsonParser;
import app.chatroom.model.UserStatus;

import com.selrevel.refactor.chatroom.services.ChatRoomService;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.post.ChatroomViewModel;
import com.selrevel.ui.base.ApplicationState;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatroomStateObserver2 implements Observer<ChatroomViewModel.ChatroomEvent> {
    /**
     * Fragment whose view models are read and updated and whose activity starts the service;
     * requireActivity throws if it is no longer attached when an event arrives.
     */
    public final LantaRenWithServiceFragment fragment;

    public ChatroomStateObserver2(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ChatroomViewModel.ChatroomEvent chatroomEvent) {
        if (chatroomEvent instanceof ChatroomViewModel.ChatroomEvent.OnArrivedChatroomInformation) {
            ChatroomViewModel.ChatroomEvent.OnArrivedChatroomInformation information =
                    (ChatroomViewModel.ChatroomEvent.OnArrivedChatroomInformation) chatroomEvent;
            boolean flag;
            // Null or whitespace-only names count as missing, so a name of "  " leaves flag true
            // and nothing below runs.
            if (information.getChatroomName() == null || StringsKt.isBlank(information.getChatroomName())) {
                flag = true;
            } else {
                flag = false;
            }
            if (!flag) {
                // Muted when getUserIsMute is true, otherwise Enabled; it is set before the intent
                // is built, so the chatroomUserStatus extra reflects this same event.
                fragment.getLantaRenViewModel().setChatroomUserStatus(
                        information.getUserIsMute() ? UserStatus.Muted.INSTANCE : UserStatus.Enabled.INSTANCE);
                ChatroomViewModel chatroomviewmodel = fragment.getChatroomViewModel();
                String chatroomName = information.getChatroomName();
                Intrinsics.checkNotNullParameter(chatroomName, "<set-?>");
                chatroomviewmodel.setChatroomName(chatroomName);
                chatroomviewmodel = fragment.getChatroomViewModel();
                String chatroomId = information.getChatroomId();
                // The chatroom id is not checked earlier, so a null id throws here, before any
                // extra is gathered or the service is started.
                Intrinsics.checkNotNullParameter(chatroomId, "<set-?>");
                chatroomviewmodel.setChannelId(chatroomId);
                chatroomviewmodel = fragment.getChatroomViewModel();
                chatroomviewmodel.setServiceStatusNotInitialized();
                String roomChatroomId = fragment.getLantaRenViewModel().getChatroomId();
                // A missing chatroom id on the LantaRen view model is sent as an empty string, not
                // as null.
                if (roomChatroomId == null)
                    roomChatroomId = "";
                String userName = ApplicationState.getInstance().getPreferences().getUser().getAttributes().getUserName();
                AgoraUser agorauser = fragment.getLantaRenViewModel().getTargetUser();
                // The target user must already be set; checkNotNull throws if it is null, which
                // stops the handler before the intent exists.
                Intrinsics.checkNotNull(agorauser);
                String avatar = agorauser.getAvatar();
                agorauser = fragment.getLantaRenViewModel().getTargetUser();
                Intrinsics.checkNotNull(agorauser);
                String host = agorauser.getName();
                if (host == null)
                    host = "";
                Room room = fragment.getLantaRenViewModel().getRoom();
                String topic;
                // Topic falls back to an empty string when there is no room or the room has no
                // topic.
                if (room == null || (topic = room.getTopic()) == null) {
                    topic = "";
                }
                int userId = ApplicationState.getInstance().getPreferences().getUser().getUserId();
                // Read from the chatroom view model after setChatroomName above, and sent as the
                // channelNameAuidoRoom extra.
                String channelName = fragment.getChatroomViewModel().getChatroomName();
                agorauser = fragment.getLantaRenViewModel().getTargetUser();
                Intrinsics.checkNotNull(agorauser);
                String nickname = agorauser.getNickname();
                Room masterRoom = fragment.getLantaRenViewModel().getRoom();
                Pair pair = null;
                if (masterRoom != null)
                    pair = masterRoom.getMasterModerator();
                // Without a room or a master moderator the id is -1 and the name empty; a pair of
                // (7, null) gives id 7 and name "".
                int moderatorId = pair != null ? ((Number) pair.getFirst()).intValue() : -1;
                String moderatorName = "";
                if (pair != null) {
                    String second = (String) pair.getSecond();
                    if (second != null)
                        moderatorName = second;
                }
                Intent intent = new Intent(fragment.requireActivity().getApplicationContext(), ChatRoomService.class);
                intent.putExtra("username", userName);
                // userId goes in as a String while masterModeratorId stays an int extra, so the
                // receiving service must read each with the matching type.
                intent.putExtra("userId", String.valueOf(userId));
                intent.putExtra("chatroomId", roomChatroomId);
                intent.putExtra("avatar", avatar);
                intent.putExtra("action", "joinChatroom");
                intent.putExtra("host", host);
                intent.putExtra("masterModeratorUsername", moderatorName);
                intent.putExtra("masterModeratorId", moderatorId);
                intent.putExtra("topic", topic);
                intent.putExtra("channelNameAuidoRoom", channelName);
                // Both statuses are turned into strings by JsonParser before they are put in the
                // intent.
                intent.putExtra("chatroomStatus", JsonParser.toStatusString(fragment.getLantaRenViewModel().getChatroomStatus()));
                intent.putExtra("chatroomUserStatus", JsonParser.toUserStatusString(fragment.getLantaRenViewModel().getChatroomUserStatus()));
                intent.putExtra("nickname", nickname);
                // Each qualifying event calls startService again with fresh extras; the join
                // itself is carried out by ChatRoomService.
                fragment.requireActivity().startService(intent);
            }
        }
    }
}
