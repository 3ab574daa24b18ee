/*
 * Declares an audio effect group's contract: frames enter through queueFrame, flush returns a list
 * of frames, with seek, end-of-stream and release.
 */
package app.media.decode

import app.media.audio.AudioFrame
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.ve.media.BufferQueue

interface EffectGroupBase {
    fun isEndOfStream(): Boolean
    fun seek(position: Rational?)
    val bufferQueue: BufferQueue
    fun queueFrame(frame: AudioFrame)
    fun flush(): List<AudioFrame>
    fun release()
}
