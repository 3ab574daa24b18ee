package com.selrevel.refactor.ixnenor.voiceroom

import app.core.common.ImageLoader

class LantaRenWithServiceFragmentHandleMessage2(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            // Only a session user passing isSpeakerRole is unmuted; others stay unchanged.
            if (ImageLoader.isSpeakerRole(sessionUser)) {
                updateMuteState(false)
            }
        }
    }
}
