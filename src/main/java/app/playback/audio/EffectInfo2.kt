/*
 * Describes one effect placed on a timeline: source and play URIs, offsets on timeline and source,
 * durations, volume, fade and id.
 */
package app.playback.audio

import android.net.Uri
import android.os.ParcelUuid
import gl.render.FadeEffect

interface EffectInfo2 {
    val playUri: Uri?

    val fadeEffect: FadeEffect?

    val startOnTimelineMs: Long

    val sourceUri: Uri

    val startOnSourceMs: Long

    val effectDurationMs: Long

    val normalSpeedEffectDurationMs: Long

    val volume: Float

    val uuid: ParcelUuid?
}
