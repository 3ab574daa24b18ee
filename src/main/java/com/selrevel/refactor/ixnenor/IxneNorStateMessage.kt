package com.selrevel.refactor.ixnenor

/**
 * [IxneNorStateMessage] Hace referencia al objetivo del evento para actualizar el estado
 * en el servicio
 * [UPDATE_ROOM_STATE] -> Actualiza la información de los usuarios que estan
 * en el cuarto actual
 */
enum class IxneNorStateMessage {
    /**
     * This is the only constant, so every state message is UPDATE_ROOM_STATE.
     */
    UPDATE_ROOM_STATE
}
