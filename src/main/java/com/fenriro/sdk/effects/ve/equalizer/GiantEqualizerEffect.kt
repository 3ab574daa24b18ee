package com.fenriro.sdk.effects.ve.equalizer

/**
 * Lowers the voice by an octave, keeping the tempo.
 */
class GiantEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "asetrate=44100*0.5,aresample=44100,atempo=2.0"
}
