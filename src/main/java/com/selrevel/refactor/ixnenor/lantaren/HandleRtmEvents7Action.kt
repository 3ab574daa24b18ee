/*
 * Callback that sets the mute state to true through updateMuteState.
 */
package com.selrevel.refactor.ixnenor.lantaren


internal class HandleRtmEvents7Action(val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    fragment.updateMuteState(true)
  }
}
