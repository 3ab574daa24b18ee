package app.video.sdk.util

import app.camera.control2.isEmpty
import app.playback.audio.EffectInfo2

/**
 * The effect's span on the timeline in ms, ends included: from startOnTimelineMs for
 * effectDurationMs (the duration already at the timeline's speed).
 */
val EffectInfo2.timeRangeIntersectOneSpeedAudioTimeline: LongRange
    get() = startOnTimelineMs..(startOnTimelineMs + effectDurationMs)

/**
 * The effect's volume at a timeline position in ms: 0 outside its span; inside, its volume
 * (0..1) ramped by the fade-in from the span's start and the fade-out to its end (fade-in first
 * where they overlap). Without a fade the position is not checked.
 */
fun EffectInfo2.getEffectVolumeAt(positionMs: Int): Float {
    val fade = fadeEffect
    if (fade == null || fade.isEmpty) return volume.coerceIn(0f, 1f)
    val range = timeRangeIntersectOneSpeedAudioTimeline
    val position = positionMs.toLong()
    if (position < range.first || position > range.last) return 0f
    if (fade.fadeInDurationMs > 0 && position <= range.first + fade.fadeInDurationMs) {
        return (position - range.first).toFloat() / fade.fadeInDurationMs * volume
    }
    if (fade.fadeOutDurationMs > 0 && position >= range.last - fade.fadeOutDurationMs) {
        return (1f - (position - (range.last - fade.fadeOutDurationMs)).toFloat() / fade.fadeOutDurationMs) * volume
    }
    return volume.coerceIn(0f, 1f)
}
