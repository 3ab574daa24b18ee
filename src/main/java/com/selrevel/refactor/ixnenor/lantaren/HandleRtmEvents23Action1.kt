/*
 * Callback that stores the pinned link on the view model and then shows it, so the stored value
 * matches what is displayed.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData

internal class HandleRtmEvents23Action1(val fragment: LantaRenWithServiceFragment, val pinData: PinLinkData) :
  Function0<Unit> {
  override fun invoke() {
    fragment.lantaRenViewModel.pinLinkData = pinData
    fragment.showPinLink(pinData)
  }
}
