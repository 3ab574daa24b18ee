package app.ixnenor

import com.selrevel.refactor.ixnenor.ServiceMessageDataType

/**
 * Base class for the service messages
 * @param dataType The [ServiceMessageDataType] that defines the type of the message
 */
abstract class ServiceMessage(val dataType: ServiceMessageDataType)
