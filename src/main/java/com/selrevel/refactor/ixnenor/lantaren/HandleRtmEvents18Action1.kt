/*
 * Callback that shows the room-finished error when enable is true, and otherwise shows the loading
 * dialog.
 */
package com.selrevel.refactor.ixnenor.lantaren


internal class HandleRtmEvents18Action1(val enable: Boolean, private val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    if (enable) fragment.showRoomFinishedError() else fragment.showLoadingDialog()
  }
}
