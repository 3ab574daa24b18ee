package com.fenriro.sdk.effects.ve.equalizer

/**
 * Lowers the voice by three semitones, keeping the tempo.
 */
class BaritoneEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "asetrate=44100*0.84,aresample=44100,atempo=1.19"
}
