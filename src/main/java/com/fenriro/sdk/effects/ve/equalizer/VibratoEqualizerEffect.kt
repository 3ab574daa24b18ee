/*
 * Gives the base equalizer effect an FFmpeg vibrato filter at 7 Hz, depth 0.5.
 */
package com.fenriro.sdk.effects.ve.equalizer

/**
 * Periodic pitch wobble.
 */
class VibratoEqualizerEffect : BaseEqualizerEffect() {

    override val filterGraph: String = "vibrato=f=7:d=0.5"
}
