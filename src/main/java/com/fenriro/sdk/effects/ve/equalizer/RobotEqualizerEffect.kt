package com.fenriro.sdk.effects.ve.equalizer

/**
 * Metallic voice: a short comb echo over a ring-modulating tremolo.
 */
class RobotEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "aecho=0.8:0.88:6:0.4,tremolo=f=50:d=0.8"
}
