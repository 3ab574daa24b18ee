package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorMessages

/**
 * Message class for direct voice events
 * @param channelName The name of the channel
 */
class IxneNorEvent(
    var message: IxneNorMessages,
    var wasRemoved: Boolean = false,
    var wasClosed: Boolean = false,
    var isHandled: Boolean = false,
    var channelName: String = ""
)
