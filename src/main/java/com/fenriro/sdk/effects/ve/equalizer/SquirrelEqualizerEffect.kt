package com.fenriro.sdk.effects.ve.equalizer

/**
 * Raises the voice by an octave, keeping the tempo.
 */
class SquirrelEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "asetrate=44100*2.0,aresample=44100,atempo=0.5"
}
