/*
 * Pauses the trimmer fragment's player when invoked.
 */
package com.selrevel.refactor.misabex.audioextractor

class InitSeekBarPauseAction(val trimmer: MisabexAudioExtractorTrimmer) : () -> Unit {
    override fun invoke() {
        trimmer.player.pause()
    }
}
