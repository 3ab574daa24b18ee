/*
 * Contract for a decoded GIF: frame times, frame size, seeking and release.
 */
package app.effect.source

import android.util.Size

interface GifDecoder {
    val frameTimes: List<Long>
    val size: Size
    fun seekFrame(frameIndex: Int)
    fun release()
}
