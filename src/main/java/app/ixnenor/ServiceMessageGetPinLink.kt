package app.ixnenor

import com.selrevel.refactor.ixnenor.ServiceMessageDataType

/**
 * A service message of type [ServiceMessageDataType.GET_PIN_LINK]
 */
class ServiceMessageGetPinLink : ServiceMessage(ServiceMessageDataType.GET_PIN_LINK)
