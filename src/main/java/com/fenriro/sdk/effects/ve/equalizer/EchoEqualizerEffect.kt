package com.fenriro.sdk.effects.ve.equalizer

/**
 * Adds two decaying repeats of the sound.
 */
class EchoEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "aecho=0.8:0.88:60|120:0.4|0.25"
}
