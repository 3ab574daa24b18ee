/*
 * Sets up the service from a start intent by copying the room name, user id and tokens from its
 * extras, parsing the room and user JSON, picking the broadcaster or audience role, and logging
 * into RTM with a callback that broadcasts channel permissions. It then registers a local "check"
 * receiver built from the parsed room and user, creates the notification channel where the
 * platform has one, enters the foreground and restores the room session, in that order. Any
 * exception stops the remaining steps and is printed rather than thrown.
 */
package com.selrevel.refactor.ixnenor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.chat.listeners.JsonParser
import app.lantaren.rtm.CreateChannelCallback
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OnStartCommandAction(
    private val intent: Intent?,
    private val service: LantaRenService
) {

    suspend fun invoke() {
        try {
        intent?.let {
            // Missing string extras become empty strings, and a missing user id becomes 0.
            service.roomName = it.getStringExtra("ROOM_NAME") ?: ""
            service.userId = it.getIntExtra("USER_ID", 0)
            service.roomToken = it.getStringExtra("ROOM_TOKEN") ?: ""
            service.rtmToken = it.getStringExtra("ROOM_RTM_TOKEN") ?: ""

            val userJson = it.getStringExtra("USER") ?: ""
            val roomJson = it.getStringExtra("ROOM") ?: ""

            service.room = JsonParser.fromJson<Room>(roomJson, Room::class.java, "LantaRenService.Room.20") ?: Room()
            service.user = JsonParser.fromJson<AgoraUser>(userJson, AgoraUser::class.java, "LantaRenService.AgoraUser.20") ?: AgoraUser()

            // An agoraRole of 1 switches to broadcaster and any other value to audience; with a
            // null roomSession neither switch happens.
            if (service.user.agoraRole == 1) {
                service.roomSession?.switchToBroadcaster()
            } else {
                service.roomSession?.switchToAudience()
            }

            val rtm = service.agoraRtm
            try {
                rtm.rtmClient.login(
                    service.rtmToken,
                    rtm.userId,
                    CreateChannelCallback(service.roomName, rtm) {
                        service.broadcastChannelPermissions(
                            service.room.name,
                            service.room.permissions,
                            service.user
                        )

                        // Love info is sent only for rooms whose type id is 3 and whose master mod
                        // token has a positive loves count, keyed by the token id as a string.
                        if (service.room.room_type.id == 3) {
                            if (service.room.masterModToken.loves > 0) { // share the master mod token
                                service.eventBus.sendLoveInfo(
                                    service.room.masterModToken.id.toString(),
                                    service.room.masterModToken
                                )
                            }
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The rethrown error reaches the outer catch, so the receiver, foreground and
                // restore steps are skipped when login throws.
                throw RuntimeException("RTM CONNECTED: initialization failed!")
            }
        }

        val userJson = intent?.getStringExtra("USER") ?: ""
        val roomJson = intent?.getStringExtra("ROOM") ?: ""

        // Parsing again outside the let block means room and user are still set when the intent is
        // null, falling back to default objects when parsing yields null.
        service.room = JsonParser.fromJson<Room>(roomJson, Room::class.java, "LantaRenService.Room.21") ?: Room()
        service.user = JsonParser.fromJson<AgoraUser>(userJson, AgoraUser::class.java, "LantaRenService.AgoraUser.21") ?: AgoraUser()

        // Only broadcasts sent through LocalBroadcastManager in this process with action "check"
        // reach this receiver.
        service.receiver = LantaRenService.RoomCheckReceiver(service.room, service.user)
        LocalBroadcastManager.getInstance(service.applicationContext).registerReceiver(
            service.receiver,
            IntentFilter("check")
        )

        // Notification channels exist only from API 26, so older versions skip this step; the
        // channel is created before startForeground runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("progress_channel", "Progress", NotificationManager.IMPORTANCE_DEFAULT)
            val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        service.startForeground(
            service.getNotificationId(),
            service.getNotificationLazy().value
        )

        // The session is restored only after the service is already in the foreground.
        LantaRenService.restoreRoomSession(service)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
