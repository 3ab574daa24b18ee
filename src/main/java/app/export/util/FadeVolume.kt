package app.export.util

import gl.render.FadeEffect

/**
 * The volume at a position of this range under a fade: it ramps up from 0 over the fade-in at the
 * range start and down to 0 over the fade-out at its end; positions outside the inclusive range
 * get 0. Without a fade the volume is only held within 0..1, wherever the position is. Fade-in is
 * checked first, so it wins where both windows overlap. The Kotlin form of
 * EditorUtilsKt.getFadeVolume, which the music editor's player calls on its trim range.
 */
fun LongRange.getFadeVolume(volume: Float, fadeEffect: FadeEffect, positionMs: Int): Float {
    if (fadeEffect.fadeInDurationMs == 0L && fadeEffect.fadeOutDurationMs == 0L) {
        return volume.coerceIn(0f, 1f)
    }
    val position = positionMs.toLong()
    if (position < first || position > last) {
        return 0f
    }
    val fadeIn = fadeEffect.fadeInDurationMs
    if (fadeIn > 0 && position <= first + fadeIn) {
        return (position - first).toFloat() / fadeIn * volume
    }
    val fadeOut = fadeEffect.fadeOutDurationMs
    if (fadeOut > 0 && position >= last - fadeOut) {
        return (1f - (position - (last - fadeOut)).toFloat() / fadeOut) * volume
    }
    return volume.coerceIn(0f, 1f)
}
