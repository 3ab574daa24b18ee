/*
 * Callback that clears the stored pinned link and hides the pinned-link view.
 */
package com.selrevel.refactor.ixnenor.lantaren


internal class HandleRtmEvents24Action(val fragment: LantaRenWithServiceFragment) :
  Function0<Unit> {
  override fun invoke() {
    fragment.lantaRenViewModel.pinLinkData = null
    fragment.hidePinLink()
  }
}
