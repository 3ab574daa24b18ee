/*
 * Builds a callback that passes pendingRoom to onRoomUpdated, then opens IxneNorActivity.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms

fun RoomsCampFragment.createSetupAction(): () -> Unit = {
    val roomCard = pendingRoom
    onRoomUpdated(roomCard)
    launchIxneNorFromArguments()
}
