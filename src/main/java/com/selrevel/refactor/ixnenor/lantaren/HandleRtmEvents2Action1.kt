/*
 * Callback that clears the raised hand of request.user_id. For the session user, it resets that
 * user's raise-hand state. For anyone else, it updates their audience entry and refreshes their
 * adapter row.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest

internal class HandleRtmEvents2Action1(private val fragment: LantaRenWithServiceFragment, val request: RaiseHandRequest) :
  Function0<Unit> {
  override fun invoke() {
    if (fragment.getSessionUser().id == request.user_id) {
      fragment.resetRaiseHand()
      fragment.getSessionUser().raisedHandId = null
    } else {
      // The shared raise-hand icon is reset only when no other user still has a hand raised.
      if (!fragment.hasOtherRaisedHand(request.user_id)) fragment.resetRaiseHandIcon()
      fragment.dismissLoadingDialog()
      // If the id is not among audience_users, the user stays null and no row is touched.
      val user = fragment.getRoom().audience_users.find { it.id == request.user_id }
      user?.raisedHandId = null
      user?.let { fragment.userAudienceAdapter.updateRaisedHand(it) }
    }
  }
}
