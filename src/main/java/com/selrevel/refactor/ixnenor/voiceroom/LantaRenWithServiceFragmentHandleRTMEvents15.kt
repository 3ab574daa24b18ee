/*
 * Clears every audience user's raised hand, resets the raise-hand icon and the audience view, and
 * rebuilds the bottom bar. resetRaiseHand runs only for a master session user whose agoraRole is
 * 2.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import app.common.extensions.isMaster

class LantaRenWithServiceFragmentHandleRTMEvents15(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            getRoom().audience_users.filter { it.raisedHandId != null }.forEach { it.raisedHandId = null }
            resetRaiseHandIcon()
            updateAudienceVisibility(getRoom().audience_users)
            if (getSessionUser().isMaster && getSessionUser().agoraRole == 2) {
                resetRaiseHand()
            }
            setUpUserBottomBar()
        }
    }
}
