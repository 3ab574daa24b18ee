package com.selrevel.refactor.ixnenor.voiceroom

import app.core.common.ImageLoader

class LantaRenWithServiceFragmentHandleMessage1 constructor(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            // Only a session user passing isSpeakerRole is muted; others stay unchanged.
            if (ImageLoader.isSpeakerRole(sessionUser)) {
                updateMuteState(true)
            }
        }
    }
}
