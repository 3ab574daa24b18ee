/*
 * Immutable bundle of a fade effect, a playback duration and a volume.
 */
package app.music.editor.effect

import gl.render.FadeEffect

data class MusicTrimmerData(
    val fadeEffect: FadeEffect,
    val playbackDuration: Long,
    val volume: Float
)
