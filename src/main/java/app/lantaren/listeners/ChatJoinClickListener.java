/*
 * Opens the audio room's chat screen on click. It posts a HideNewMessagesRunnable to the main
 * thread. It then gathers the chatroom id, the target user's name, avatar, nickname and id, the
 * host name and id, the topic and the channel name from the fragment's view model and room. It
 * logs an "audio_chat_opened" event with the user name, user id, room id and host id, and only
 * then calls navigateToChatroom with the gathered values.
 */
package app.lantaren.listeners;

import android.os.Bundle;
import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Pair;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class ChatJoinClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment it = this.fragment;
        Intrinsics.checkNotNullParameter(it, "this$0");
        HideNewMessagesRunnable runnable = new HideNewMessagesRunnable(it);
        ThreadUtils.Companion.runOnMainThread(runnable);
        String chatroomId = it.getLantaRenViewModel().getChatroomId();
        // A missing chatroom id becomes an empty string, so navigation always gets a non-null id.
        if (chatroomId == null) {
            chatroomId = "";
        }
        AgoraUser agoraUser = it.getLantaRenViewModel().getTargetUser();
        // The target user must be set: checkNotNull throws if getTargetUser returns null, here and
        // at each later read.
        Intrinsics.checkNotNull(agoraUser);
        String name = agoraUser.getName();
        AgoraUser agoraUser2 = it.getLantaRenViewModel().getTargetUser();
        Intrinsics.checkNotNull(agoraUser2);
        String avatar = agoraUser2.getAvatar();
        Room room = it.getLantaRenViewModel().getRoom();
        Pair masterModerator;
        String hostName;
        // The host name is the second element of the room's master moderator pair; a missing room,
        // pair or name gives an empty string.
        if (room == null || (masterModerator = room.getMasterModerator()) == null
                || (hostName = (String) masterModerator.getSecond()) == null) {
            hostName = "";
        }
        // An empty host name, whether from the fallback or from the pair itself, is replaced by
        // the target user's name.
        if (hostName.length() == 0) {
            AgoraUser agoraUser3 = it.getLantaRenViewModel().getTargetUser();
            Intrinsics.checkNotNull(agoraUser3);
            hostName = agoraUser3.getName();
        }
        Room room2 = it.getLantaRenViewModel().getRoom();
        // hostId stays -1 unless the pair exists and its first value is not -1. For example, a
        // pair (42, "h") gives 42, and no room gives -1.
        int hostId = -1;
        Pair masterModerator2;
        int intValue;
        if (room2 != null && (masterModerator2 = room2.getMasterModerator()) != null) {
            intValue = ((Number) masterModerator2.getFirst()).intValue();
        } else {
            intValue = -1;
        }
        if (intValue != -1) {
            AgoraUser agoraUser3 = it.getLantaRenViewModel().getTargetUser();
            Intrinsics.checkNotNull(agoraUser3);
            hostId = intValue;
        }
        String topic = it.getRoom().getTopic();
        if (topic == null) {
            topic = "";
        }
        AgoraUser agoraUser4 = it.getLantaRenViewModel().getTargetUser();
        Intrinsics.checkNotNull(agoraUser4);
        int id = agoraUser4.getId();
        String channelName = it.getLantaRenViewModel().getChannelName();
        AgoraUser agoraUser5 = it.getLantaRenViewModel().getTargetUser();
        Intrinsics.checkNotNull(agoraUser5);
        String nickname = agoraUser5.getNickname();
        String userId = String.valueOf(id);
        // The room id and host id are sent as text, so a missing host shows as "-1" in the event.
        String audioRoomId = String.valueOf(it.getRoom().getId());
        String audioRoomHostId = String.valueOf(hostId);
        Intrinsics.checkNotNullParameter(name, "username");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(audioRoomId, "audioRoomId");
        Intrinsics.checkNotNullParameter(audioRoomHostId, "audioRoomHostId");
        Intrinsics.checkNotNullParameter(name, "username");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(audioRoomId, "audioRoomId");
        Intrinsics.checkNotNullParameter(audioRoomHostId, "audioRoomHostId");
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        bundle.putString("share_content", "user_actionFirebase");
        bundle.putString("SentSelrevel_username", name);
        bundle.putString("Selrevel_user_id", userId);
        bundle.putString("Audio_room_id", audioRoomId);
        bundle.putString("Audio_room_host_id", audioRoomHostId);
        // The event is logged before navigation, so it is recorded even if navigateToChatroom then
        // throws.
        analytics.logEvent("audio_chat_opened", bundle);
        it.navigateToChatroom(chatroomId, name, "joinChatroom", avatar, hostName, topic, String.valueOf(id), channelName, nickname);
    }

    public ChatJoinClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
