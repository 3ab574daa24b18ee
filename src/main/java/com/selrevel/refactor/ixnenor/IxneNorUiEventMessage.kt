package com.selrevel.refactor.ixnenor

/**
 * [IxneNorUiEventMessage] representa los posibles mensajes que puede recibir el servicio
 * de DV
 */
enum class IxneNorUiEventMessage {
    /**
     * Parcelled by name through valueOf, so writer and reader must share these exact names.
     */
    ADD_USER_TO_STAGE, LOWER_HAND, RAISE_HAND, NEW_USER_JOINED, DEMOTED_TO_AUDIENCE,
    USER_PROMOTED_TO_STAGE, USER_STAGE_UPDATED, USER_AUDIENCE_UPDATE, REQUEST_AVATAR_CHANGED,
    USER_LEFT, USER_MUTED, USER_LEFT_STAGE, USER_LEFT_AUDIENCE, REQUEST_STAGE, LOVE,
    CHANNEL_CLOSED, TOPIC_CHANGED, RAISE_HAND_STATUS_CHANGED, REMOVED_FROM_ROOM, AVATAR_CHANGED,
    AVATAR_CHANGED_COMPLETE
}
