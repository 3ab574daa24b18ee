package com.selrevel.refactor.ixnenor

/**
 * [IxneNorViewMessages] representa los posibles mensajes que puede recibir la
 * vista de DV, notese la diferencia con los mensajes del servicio
 */
enum class IxneNorViewMessages {
    /**
     * Messages for the view, separate from IxneNorServiceMessages even though both have
     * OTHER_EVENT.
     */
    SERVICE_FINISHED, USER_CONECTED,USER_DISCONECTED, USER_MUTE,
    MAKE_PUBLIC, SPEAKERS, ROOM_UPDATE, USERS_IN_ROOM, OTHER_EVENT
}
