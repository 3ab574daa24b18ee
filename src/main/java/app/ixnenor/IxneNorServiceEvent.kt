package app.ixnenor

import com.selrevel.refactor.ixnenor.IxneNorServiceMessages

/**
 * Message class for direct voice service messages
 */
class IxneNorServiceEvent(
    var message: IxneNorServiceMessages
)
