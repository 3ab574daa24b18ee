package com.selrevel.refactor.ixnenor

/**
 * [IxneNorRTMMessage] Hace referencia al objetivo del evento de RTM
 * [PEER_ACTION] -> Evento de RTM que se envia a un peer especifico
 * [BROADCAST_ACTION] -> Evento de RTM que se envia a todos los peers
 * [RTM_TOKEN] -> Atributo de la instancia [RTMClient] que indica el token para el acceso a RTM
 *
 */
enum class IxneNorRTMMessage {
    /**
     * The order here differs from the list above, and ordinals follow this line.
     */
    RTM_TOKEN, BROADCAST_ACTION, PEER_ACTION
}
