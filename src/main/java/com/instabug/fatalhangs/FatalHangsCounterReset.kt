/*
 * Resets the detector state's counter to zero and clears its fatal-hang flag. The two sets are
 * separate, not one atomic step.
 */
package com.instabug.fatalhangs

import sdk.modules.fatalhangs.Interpolator2

class FatalHangsCounterReset(private val detectorState: Interpolator2) : () -> Unit {

    override fun invoke() {
        detectorState.counter.set(0)
        detectorState.fatalHangFlag.set(false)
    }
}
