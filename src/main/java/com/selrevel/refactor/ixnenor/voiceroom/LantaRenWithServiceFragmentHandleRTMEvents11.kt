/*
 * Rebuilds the fragment's room info and then its user bottom bar, in that order.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

class LantaRenWithServiceFragmentHandleRTMEvents11(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            setUpRoomInfo()
            setUpUserBottomBar()
        }
    }
}
