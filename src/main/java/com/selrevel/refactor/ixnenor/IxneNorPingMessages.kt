package com.selrevel.refactor.ixnenor

enum class IxneNorPingMessages {
    /**
     * Same names as IxneNorServicePingMessages, but the two types cannot be interchanged.
     */
    STILL_ALIVE, RETURN_TO_ROOM
}
