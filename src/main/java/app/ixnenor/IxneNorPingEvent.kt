package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorPingMessages
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * A message class for direct voice pings
 * @param message The [IxneNorPingMessages] for the type of ping
 * @param room The room to associate this ping with if it exists
 * @param user The user to associate this ping with if it exists
 */
class IxneNorPingEvent(
    var message: IxneNorPingMessages,
    var room: Room?,
    var user: AgoraUser?,
)
