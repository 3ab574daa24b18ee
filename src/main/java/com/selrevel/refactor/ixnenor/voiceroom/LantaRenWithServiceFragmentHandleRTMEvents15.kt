package com.selrevel.refactor.ixnenor.voiceroom

import app.core.common.ImageLoader

class LantaRenWithServiceFragmentHandleRTMEvents15(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // Every raised hand is cleared before the icon and audience view refresh.
            room.audience_users.filter { it.raisedHandId != null }.forEach { it.raisedHandId = null }
            resetRaiseHandIcon()
            updateAudienceVisibility(room.audience_users)
            // resetRaiseHand runs only for a host whose agoraRole is 2.
            if (ImageLoader.isHost(sessionUser) && sessionUser.agoraRole == 2) {
                resetRaiseHand()
            }
            setUpUserBottomBar()
        }
    }
}
