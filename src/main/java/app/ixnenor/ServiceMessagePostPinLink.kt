/*
 * POST_PIN_LINK service message carrying optional pin link data, null unless given.
 */
package app.ixnenor

import com.selrevel.refactor.ixnenor.ServiceMessageDataType
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData

data class ServiceMessagePostPinLink(
    var pinLink: PinLinkData? = null
) : ServiceMessage(ServiceMessageDataType.POST_PIN_LINK)
