package com.selrevel.refactor.ixnenor

/**
 * Indica la acción pedida, por ejemplo entrar a un nuevo cuarto o crear
 * un nuevo cuarto
 */
enum class IxneNorActionMessages {
    ENTER_NEW_ROOM,
    CREATE_NEW_ROOM;

    companion object {
        /**
         * Returns both constants in declaration order, the same as values().
         */
        fun all() = arrayOf(ENTER_NEW_ROOM,CREATE_NEW_ROOM)
    }
}
