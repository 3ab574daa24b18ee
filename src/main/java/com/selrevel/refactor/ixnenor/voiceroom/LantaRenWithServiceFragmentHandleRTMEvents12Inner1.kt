package com.selrevel.refactor.ixnenor.voiceroom

class LantaRenWithServiceFragmentHandleRTMEvents12Inner1(private val fragment: LantaRenWithServiceFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // Loves and revenue are read from room when this runs.
            binding.revenueView.updateLovesAndRevenue(
                room.loves,
                room.revenue
            )
        }
    }
}
