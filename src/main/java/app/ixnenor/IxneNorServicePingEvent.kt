package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorServicePingMessages

/**
 * Message class for direct voice service pings
 * @param isAcknowledged Whether or not this has been acknowledged
 * @param isUrgent Whether or not this ping is urgent
 */
class IxneNorServicePingEvent(
    var message: IxneNorServicePingMessages,
    info: String = "",
    var isAcknowledged: Boolean = false,
    var isUrgent: Boolean = false
)
