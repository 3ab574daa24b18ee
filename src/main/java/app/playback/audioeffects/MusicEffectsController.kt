/*
 * Keeps one SingleMusicEffectPlayer per EffectInfo2 and forwards each playback command to all of
 * them. applyEffects replaces the whole set, so commands issued before the first call reach no
 * player.
 */
package app.playback.audioeffects

import android.content.Context
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.playback.internal.exoplayer.SingleMusicEffectPlayer

class MusicEffectsController(private val context: Context) {

    private val effects = mutableListOf<MusicEffect>()
    private var volume = 1.0f

    fun applyEffects(info: List<EffectInfo2>) {
        // Old players are released before the list is cleared and rebuilt.
        effects.forEach {
            it.release()
        }
        effects.clear()
        info.forEach {
            val player = SingleMusicEffectPlayer(context, it)
            // The last volume is applied to each new player. Repeat mode and start offset are not,
            // so callers must set them again after applyEffects.
            player.setVolume(volume)
            effects.add(player)
        }
    }

    fun play() {
        effects.forEach {
            it.play()
        }
    }

    fun pause() {
        effects.forEach {
            it.pause()
        }
    }

    fun seekTo2(position: Long) {
        effects.forEach {
            it.seekTo(position)
        }
    }

    fun setStartOffset(offset: Long) {
        effects.forEach {
            it.setStartOffset(offset)
        }
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        effects.forEach {
            it.setVolume(volume)
        }
    }

    fun setRepeatMode(repeatMode: Int) {
        effects.forEach {
            it.setRepeatMode(repeatMode)
        }
    }
}
