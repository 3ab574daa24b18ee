/*
 * Declares a receiver that takes AudioFrame objects one by one and can be flushed.
 */
package app.playback

import app.media.audio.AudioFrame

interface FrameSink {
    fun submitFrame(frame: AudioFrame)
    fun flush()
}
