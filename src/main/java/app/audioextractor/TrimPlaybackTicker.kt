/*
 * Polls playback every 100 ms through the trimmer's handler and stops the player once it passes
 * the trim end.
 */
package app.audioextractor

import com.selrevel.refactor.misabex.audioextractor.MisabexAudioExtractorTrimmer

class TrimPlaybackTicker(private val trimmer: MisabexAudioExtractorTrimmer) : Runnable {

    override fun run() {
        val trimEnd = trimmer.viewModel.trimEnd.value
        if (trimEnd != null) {
            // A zero end means no limit; an end of 90 stops the player once currentPosition
            // exceeds 90000.
            if (trimEnd != 0L && (trimmer.player.currentPosition() > trimEnd.times(1000)))
                trimmer.player.stop()
        }
        trimmer.handler.postDelayed(this, 100)
    }
}
