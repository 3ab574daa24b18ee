package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorStateMessage
import com.selrevel.refactor.ixnenor.RoomState

/**
 * Message class for direct voice state messages
 * @param roomState The current state of the room
 */
class IxneNorStateEvent(
    var message: IxneNorStateMessage,
    var roomState: RoomState?
)
