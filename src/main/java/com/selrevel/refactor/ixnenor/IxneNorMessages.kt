package com.selrevel.refactor.ixnenor

/**
 * [IxneNorMessages] representa los posibles mensajes que puede recibir el servicio
 * de DV
 */
enum class IxneNorMessages {
    /**
     * ENTER_NEW_ROOM and CREATE_NEW_ROOM repeat IxneNorActionMessages names but are a separate
     * type.
     */
    GHOST_OUT, ENTER_NEW_ROOM, CREATE_NEW_ROOM, TO_AUDIENCE, TO_STAGE, MUTE, UNMUTE, OTHER_EVENT, GET_ROOM
}
