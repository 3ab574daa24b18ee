/*
 * A no-argument callback that leaves the room through the fragment.
 */
package com.selrevel.refactor.ixnenor.lantaren

class RoomClosedAction(private val fragment: LantaRenWithServiceFragment) : () -> Unit {
    override fun invoke() {
        fragment.leaveRoom()
    }
}
