/*
 * Relays events from one joined RTM channel into the manager's event bus: member count changes,
 * joins, leaves and parsed messages. Messages marked with the WEB platform only signal a web user
 * count and are not posted as events.
 */
package app.lantaren.rtm

import app.chat.listeners.JsonParser
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage

internal class ChannelListener(val manager: RtmManager) : RtmChannelListener {
    override fun onMemberCountUpdated(count: Int) {
        manager.eventBus.sendUserCount(count)
    }

    /**
     * Attribute updates are ignored.
     */
    override fun onAttributesUpdated(list: MutableList<RtmChannelAttribute>) {
    }

    override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember) {

        val event = JsonParser.toRtmEvent(message.text)
        if (event.platform == "WEB") {
            manager.eventBus.sendWebUserCount()
        } else {
            manager.eventBus.postEvent(event)
        }
    }

    override fun onMemberJoined(member: RtmChannelMember) {
        member.let {
            // The user id string is passed on unchanged, unlike leaves, which need a numeric id.
            manager.eventBus.sendUserJoin(it.userId)
        }
    }

    override fun onMemberLeft(member: RtmChannelMember) {
        member.let {
            // A leave whose user id is absent or not a whole number is dropped without any event.
            it.userId?.toIntOrNull()?.let { userId ->
                manager.eventBus.sendUserLeft(userId)
            }
        }
    }
}
