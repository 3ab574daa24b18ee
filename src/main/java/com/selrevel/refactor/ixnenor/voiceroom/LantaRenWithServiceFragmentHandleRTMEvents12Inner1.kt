/*
 * Refreshes the revenue card with the room's current loves and revenue; binding must be non-null,
 * or the !! throws.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

class LantaRenWithServiceFragmentHandleRTMEvents12Inner1(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            binding!!.revenueCard.setLoveRevenue(
                getRoom().loves,
                getRoom().revenue
            )
        }
    }
}
