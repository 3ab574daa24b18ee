/*
 * Declares an audio synchronizer's operations; positions are Rational values, and syncAudio also
 * takes a Boolean callback.
 */
package playback.sync

import com.fenriro.sdk.core.domain.Rational

interface AudioSync {
    fun syncAudio(timestampSec: Rational, playbackController: (Boolean) -> Unit)
    fun notifyAudioEnded()
    fun awaitAudioPosition(): Rational
    fun cancel()
    fun resetAudioPosition()
}
