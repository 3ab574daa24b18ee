/*
 * Reads the clip offset and trim bounds from the trimmer's TrimmerViewModel, then seeks and starts
 * the player before it works out the play length.
 */
package com.selrevel.refactor.misabex.audioextractor

import t.q.a.c.k2

/**
 * Starts playback at the clip offset and returns the length to play in milliseconds.
 */
class InitSeekBarPositionAction(val trimmer: MisabexAudioExtractorTrimmer) : () -> Long {
    override fun invoke(): Long {
        var endMs: Long
        val playerSource: k2 = trimmer.player
        playerSource.let { player ->
            val position = trimmer.trimmerViewModel.clipOffset.value!!
            // clipOffset is in seconds and must be non-null; it is scaled to milliseconds, e.g. 3
            // becomes 3000.
            player.seekTo(position * 1000L)
            trimmer.player.b()
            trimmer.player.play()
            endMs = trimmer.trimmerViewModel.clipStart.value ?: 0L
            val trimStart = trimmer.trimmerViewModel.trimStart.value
            val trimEnd = trimmer.trimmerViewModel.trimEndCache.value
            when {
                // Only a positive trimEndCache replaces the clipStart fallback, e.g. trimStart 5
                // and trimEndCache 20 give 15000 ms.
                trimStart != null && trimEnd != null -> when (trimEnd > 0) {
                    true -> {
                        endMs = (trimEnd - trimStart) * 1000L
                    }
                }
            }
        }
        return endMs
    }
}
