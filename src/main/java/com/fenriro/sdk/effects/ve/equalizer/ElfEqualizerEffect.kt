package com.fenriro.sdk.effects.ve.equalizer

/**
 * Raises the voice by five semitones, keeping the tempo.
 */
class ElfEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "asetrate=44100*1.33,aresample=44100,atempo=0.75"
}
