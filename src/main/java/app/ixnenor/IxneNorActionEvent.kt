package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorActionMessages

/**
 * Message class for an action related to a channel
 * @param channelName the name of the channel that this action is regarding
 */
class IxneNorActionEvent(
    var message: IxneNorActionMessages,
    var channelName: String = ""
)
