/*
 * Defines the playback contract for the music editor: loading a track, start and pause, percent
 * seeking, trim range, volume and fade settings, and periodic position callbacks until release.
 */
package app.music.editor

import android.content.Context
import android.util.Range
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import gl.render.FadeEffect

interface MusicPlayer {
    fun load(context: Context, music: EditorMusicEffect)
    fun prepare()
    fun start()
    fun pause()
    fun isPlaying(): Boolean
    fun startPositionUpdates(intervalMs: Long, callback: (Long) -> Unit)
    fun release()
    fun setTrimRange(newRange: Range<Float>)
    fun setVolume(volume: Float)
    fun setFadeEffect(fadeEffect: FadeEffect)
    fun seekToPercent(percent: Int)
}
