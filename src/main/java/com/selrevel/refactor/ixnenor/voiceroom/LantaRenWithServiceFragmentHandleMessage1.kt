/*
 * Sets the fragment's mute state to true when invoked, but only if the session user's microphone
 * is visible; otherwise it does nothing.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import app.common.extensions.isMicrophoneVisible

class LantaRenWithServiceFragmentHandleMessage1 constructor(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            if (getSessionUser().isMicrophoneVisible()) {
                updateMuteState(true)
            }
        }
    }
}
