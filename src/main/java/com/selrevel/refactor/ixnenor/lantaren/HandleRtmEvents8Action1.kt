/*
 * Callback for a user id. If findUserOnStage reports the user on stage, the stage is redrawn;
 * otherwise the user is removed from the audience. Afterwards the raise-hand icon may be reset.
 */
package com.selrevel.refactor.ixnenor.lantaren

import app.common.extensions.findUserOnStage
import app.common.extensions.isInRaisedMode

internal class HandleRtmEvents8Action1(private val fragment: LantaRenWithServiceFragment,val userId: Int) :
  Function0<Unit> {
  override fun invoke() {
    if (fragment.getRoom().findUserOnStage(userId).first) {
      fragment.getRoom().stage_users
      fragment.showStage()
    } else {
      fragment.removeAudienceUser(userId)
    }
    // The icon resets only when no other hand is raised, the session user is in raised mode, and
    // raise_hand_status is not 2.
    if (!fragment.hasOtherRaisedHand(userId) && fragment.getSessionUser().isInRaisedMode() && fragment.getRoom().raise_hand_status != 2) {
      fragment.resetRaiseHandIcon()
    }
  }
}
