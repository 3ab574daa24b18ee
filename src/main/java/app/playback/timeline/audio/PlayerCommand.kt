/*
 * Messages a player handles: prepare audio sources, pause, stop, seek with a latch, deliver frame
 * parameters, and set speed effects. Because the class is sealed, a when over these commands can
 * cover every case without an else branch.
 */
package app.playback.timeline.audio

import app.editor.state.AudioFrameParams
import app.timeline.SpeedTimedEffect
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerMusic
import java.util.concurrent.CountDownLatch

sealed class PlayerCommand {

    data class Prepare(val audios: List<AVPlayerMusic.AudioSource>) : PlayerCommand()

    object Pause : PlayerCommand()

    object Stop : PlayerCommand()

    data class SeekTo(val latch: CountDownLatch) : PlayerCommand()

    data class OnFrameReceived(val frame: AudioFrameParams) : PlayerCommand()

    data class SetSpeedEffects(val effects: Iterable<SpeedTimedEffect>) : PlayerCommand()
}
