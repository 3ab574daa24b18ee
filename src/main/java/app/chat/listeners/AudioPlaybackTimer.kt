/*
 * Counts playback seconds for an audio post: each one-second tick of the countdown bumps a shared
 * counter and shows it formatted, and when the countdown ends the play button returns and the
 * listener is notified.
 */
package app.chat.listeners

import android.os.CountDownTimer
import app.ui.binding2.AudioPostBinding
import app.anim.hide
import app.anim.show
import com.selrevel.chat.conversation.ChatAdapter
import kotlin.jvm.internal.Ref

class AudioPlaybackTimer(
    private val elapsed: Ref.LongRef,
    private val binding: AudioPostBinding,
    private val adapter: ChatAdapter,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The counter is a LongRef the caller also holds, so it counts ticks rather than measured
        // time, and the reset below is visible to that caller.
        elapsed.element++
        binding.audioTime.text = adapter.formatDuration(elapsed.element.toInt())
    }

    override fun onFinish() {
        binding.playButton.show()
        binding.pauseButton.hide()
        elapsed.element = 0L
        adapter.listener.onPlaybackFinished()
    }
}
