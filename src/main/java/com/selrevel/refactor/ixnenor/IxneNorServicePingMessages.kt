package com.selrevel.refactor.ixnenor

enum class IxneNorServicePingMessages {
    /**
     * Same names as IxneNorPingMessages, but the two types cannot be interchanged.
     */
    STILL_ALIVE, RETURN_TO_ROOM
}
