package com.selrevel.refactor.ixnenor

/**
 * [IxneNorServiceMessages] representa los posibles mensajes que puede recibir el servicio
 * de DV
 */
enum class IxneNorServiceMessages{
    /**
     * OTHER_EVENT is a separate constant from the ones of the same name in other enums.
     */
    READ_PENDING_NOTIFICATION, OTHER_EVENT
}
