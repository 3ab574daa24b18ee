/*
 * Callback contract that AgoraEventDispatcher drives, with typed methods for user, channel, mute,
 * volume and count changes, plus notifyEvent carrying an integer event code and untyped arguments.
 */
package app.lantaren.listeners

import io.agora.rtc2.IRtcEngineEventHandler

interface AgoraEventListener {

    fun onUserOffline(uid: Int, reason: Int)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onConnectionLost()
    fun notifyEvent(event: Int, vararg args: Any?)
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int)
    fun onUserMuteAudio(uid: Int, muted: Boolean)
    fun onAudioVolumeIndication(speakerInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>)
    fun onUserCountChanged(userCount: Int)
}
