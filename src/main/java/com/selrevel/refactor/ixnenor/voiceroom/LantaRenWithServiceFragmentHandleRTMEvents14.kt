/*
 * Rebuilds the fragment's user bottom bar when invoked; nothing else in the room changes.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

class LantaRenWithServiceFragmentHandleRTMEvents14(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.setUpUserBottomBar()
    }
}
