/*
 * Requests moderator removal for roomName; only if the returned status is the first
 * ApiResource.Status constant does it stop the session, reset the roles, broadcast permissions and
 * post the move.
 */
package com.selrevel.refactor.ixnenor

import android.os.Bundle
import com.selrevel.networking.model.ApiResource
import t.q.c.d0.FirebaseRemoteConfig

suspend fun LantaRenService.demoteToAudience() {
    val apiResponseModel = removeModeratorUseCase.removeModerator(roomName, 1)
    if (apiResponseModel.status == ApiResource.Status.values()[0]) {
        getRoomSession()?.stop()
        user.role = 3
        user.agoraRole = 2
        broadcastChannelPermissions(room.name, room.permissions, user)
        eventBus.postMovedToAudience(room.name, room.permissions, user)

        val bundle = Bundle()
        bundle.putString("room_id", room.name)

        // The log event is sent only while the remote config flag audio_logs is true.
        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
            t.q.c.k.b.a
                .a(t.q.c.a0.a.a)
                .a("audio_user_move_to_audience_complete", bundle)
        }
    }

}
