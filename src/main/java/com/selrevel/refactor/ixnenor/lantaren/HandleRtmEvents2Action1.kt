package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import kotlin.jvm.functions.Function0

internal class HandleRtmEvents2Action1(private val fragment: LantaRenWithServiceFragment, val request: RaiseHandRequest) :
  Function0<Unit> {
  override fun invoke() {
    // When the session user's hand is lowered, its own raise-hand state is reset. For other users,
    // the icon resets only when no other hand stays raised.
    if (fragment.sessionUser.getId() == request.getUser_id()) {
      fragment.resetRaiseHand()
      fragment.sessionUser.setRaisedHandId(null)
    } else {
      if (!fragment.hasOtherRaisedHand(request.getUser_id())) fragment.resetRaiseHandIcon()
      fragment.dismissLoadingDialog()
      // A user not found in the audience list is skipped, so no adapter update happens.
      val user = fragment.room.getAudience_users().find { it.getId() == request.getUser_id() }
      user?.setRaisedHandId(null)
      user?.let { fragment.audienceAdapter.updateUser(it) }
    }
  }
}
