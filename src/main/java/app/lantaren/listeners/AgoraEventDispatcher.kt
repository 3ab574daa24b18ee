/*
 * Fans Agora RTC engine callbacks out to every registered AgoraEventListener. engineHandler is the
 * IRtcEngineEventHandler that receives the engine's callbacks. Each active override loops over the
 * keys of listeners and calls either a typed listener method or notifyEvent with an integer code
 * and the callback's values. Listeners are registered by putting them into the listeners map, and
 * the Int values are never read here. Several callbacks have empty bodies and reach no listener.
 */
package app.lantaren.listeners

import android.content.Context
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

class AgoraEventDispatcher {
    var config: AgoraConfig
    /**
     * This map works as a concurrent set: iterating its keys is weakly consistent, so adding or
     * removing a listener during a dispatch loop does not throw ConcurrentModificationException.
     */
    val listeners = ConcurrentHashMap<AgoraEventListener, Int>()
    val engineHandler = object : IRtcEngineEventHandler() {
        override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
            for (listener in listeners.keys) {
                listener.notifyEvent(
                    10,
                    uid,
                    quality,
                    delay,
                    lost
                )
            }
        }

        override fun onAudioRouteChanged(routing: Int) {
            for (listener in listeners.keys) {
                listener.notifyEvent(
                    18,
                    routing
                )
            }
        }

        override fun onAudioVolumeIndication(
            speakerInfos: Array<AudioVolumeInfo>,
            totalVolume: Int
        ) {
            // Each listener receives the speakers twice, through the typed callback and as event
            // 8, and totalVolume is not forwarded.
            for (listener in listeners.keys) {
                listener.onAudioVolumeIndication(speakerInfos)
                // the whole array is passed as a single event argument
                listener.notifyEvent(
                    8,
                    speakerInfos
                )
            }
        }

        // Interrupted and lost connections reach listeners in the same way, as event 13 with
        // argument 3.
        override fun onConnectionInterrupted() {
            for (listener in listeners.keys) {
                listener.notifyEvent(
                    13,
                    3
                )
            }
        }

        override fun onConnectionLost() {
            for (listener in listeners.keys) {
                listener.notifyEvent(
                    13,
                    3
                )
            }
        }

        // The new state is ignored, and only the reason decides whether listeners are told
        // anything.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            for (listener in listeners.keys) {
                // only reason code 3 is reported to listeners as a lost connection
                if (reason == 3) {
                    listener.onConnectionLost()
                }
            }
        }

        override fun onError(error: Int) {
            for (listener in listeners.keys) {
                // Listeners get the numeric error code together with the engine's text description
                // of it.
                listener.notifyEvent(
                    9,
                    error,
                    RtcEngine.getErrorDescription(error)
                )
            }
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            Objects.requireNonNull(config)
            for (listener in listeners.keys) {
                listener.onJoinChannelSuccess(channel, uid, elapsed)
            }
        }

        override fun onLastmileQuality(quality: Int) {
        }

        override fun onLeaveChannel(stats: RtcStats) {
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        }

        // Only the user count from the stats is forwarded, and all other fields are dropped.
        override fun onRtcStats(stats: RtcStats) {
            for (listener in listeners.keys) {
                listener.onUserCountChanged(stats.users)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            for (listener in listeners.keys) {
                listener.onUserJoined(uid, elapsed)
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            for (listener in listeners.keys) {
                listener.onUserMuteAudio(uid, muted)
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            for (listener in listeners.keys) {
                listener.onUserOffline(uid, reason)
            }
        }

        fun onWarning(warn: Int) {
        }
    }

    constructor(mContext: Context, config: AgoraConfig) {
        this.config = config
    }
}
