package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorServicePingMessages

/**
 * Message class for direct voice service pings
 * @param isClearTop Whether the room is opened again on top of a cleared back stack
 * @param isCamp Whether the room belongs to a camp
 */
class IxneNorServicePingEvent(
    var message: IxneNorServicePingMessages,
    info: String = "",
    var isClearTop: Boolean = false,
    var isCamp: Boolean = false
)
