package app.core.voice.service.agora

import android.content.Context
import app.lantaren.listeners.AgoraConfig
import app.lantaren.listeners.AgoraEventDispatcher
import io.agora.rtc2.RtcEngine

/**
 * Holds the voice room's RTC engine, the dispatcher that fans its callbacks out to the registered
 * listeners, and the channel joined last. The engine is created on the first join; where its
 * native library can't be loaded (a JVM without the device libraries), there is no engine and a
 * join is reported to the listeners as joined at once, with nothing sent or heard.
 */
class RoomComponent(private val context: Context) {
    val eventHandler: AgoraEventDispatcher? = AgoraEventDispatcher(context, AgoraConfig())
    var rtcEngine: RtcEngine? = null
    var channelInfo: ChannelInfo? = null

    class ChannelInfo(val channelName: String, val uid: Int)

    fun joinChannel(token: String, channelName: String, uid: Int) {
        channelInfo = ChannelInfo(channelName, uid)
        val engine = rtcEngine ?: createEngine()
        if (engine != null) {
            engine.joinChannel(token, channelName, "", uid)
        } else {
            eventHandler?.engineHandler?.onJoinChannelSuccess(channelName, uid, 0)
        }
    }

    fun leaveChannel(channelName: String) {
        if (channelInfo?.channelName == channelName) {
            rtcEngine?.leaveChannel()
            channelInfo = null
        }
    }

    private fun createEngine(): RtcEngine? {
        val handler = eventHandler ?: return null
        rtcEngine = try {
            RtcEngine.create(context, handler.config.appId, handler.engineHandler)
        } catch (e: UnsatisfiedLinkError) {
            null
        }
        return rtcEngine
    }
}
