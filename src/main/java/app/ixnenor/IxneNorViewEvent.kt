package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorViewMessages
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Message class for direct voice view messages
 * @param position The position of the participant, -1 by default
 * @param isHighlighted Whether or not the participant is highlighted
 * @param volumeInfos The audio volume infos, if any
 */
class IxneNorViewEvent(
    var message: IxneNorViewMessages,
    var position: Int = -1,
    var isHighlighted: Boolean = false,
    var volumeInfos: Array<IRtcEngineEventHandler.AudioVolumeInfo>? = null,
    items: List<*>? = null,
    moreItems: List<*>? = null,
    extraValue: Int = 0
)
