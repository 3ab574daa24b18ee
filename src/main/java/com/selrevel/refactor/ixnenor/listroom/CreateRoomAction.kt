/*
 * Wraps the fragment's create-room request as a reusable no-argument action.
 */
package com.selrevel.refactor.ixnenor.listroom

internal class CreateRoomAction(
    private val fragment: RoomsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendCreateNewRoom()
    }
}
