package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorRTMMessage
import com.selrevel.refactor.ixnenor.RTMEvent

/**
 * A message class for direct voice RTM messages
 */
class IxneNorRtmEvent(
    val message: IxneNorRTMMessage = IxneNorRTMMessage.RTM_TOKEN,
    val peerId: String = "",
    val event: RTMEvent? = null,
    val onComplete: (() -> Unit)? = null
)
